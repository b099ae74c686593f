// Stand-in for Bypass (in.uncod.android.bypass, a markdown renderer the registry does not serve):
// the call the app makes. Emphasis markers (**bold**, *italic*) become styled spans; the rest of
// the text is kept as written.
package in.uncod.android.bypass;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class Bypass {

    public Bypass(Context context) {
    }

    public CharSequence markdownToSpannable(String markdown) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        int i = 0;
        while (i < markdown.length()) {
            String marker = markdown.startsWith("**", i) ? "**" : (markdown.charAt(i) == '*' ? "*" : null);
            if (marker != null) {
                int end = markdown.indexOf(marker, i + marker.length());
                if (end > i + marker.length()) {
                    int start = out.length();
                    out.append(markdown, i + marker.length(), end);
                    int style = marker.length() == 2 ? Typeface.BOLD : Typeface.ITALIC;
                    out.setSpan(new StyleSpan(style), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = end + marker.length();
                    continue;
                }
            }
            out.append(markdown.charAt(i));
            i++;
        }
        return out;
    }
}
