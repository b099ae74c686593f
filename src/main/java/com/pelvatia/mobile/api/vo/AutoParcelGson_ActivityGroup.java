/*
 * Concrete ActivityGroup that create() instantiates, holding the eight values as final fields. No
 * constructor argument is checked, so any reference field may be null, and equals, hashCode and
 * toString all handle nulls. writeToParcel writes each field with writeValue. The private Parcel
 * constructor reads them back in the same order and then calls the main constructor.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoParcelGson_ActivityGroup extends ActivityGroup {
    /**
     * Class loader handed to every readValue call so that nested values, such as SenderInfo and
     * the list elements, can be resolved when a Parcel is read.
     */
    private static final ClassLoader CL = AutoParcelGson_ActivityGroup.class.getClassLoader();

    private final int entityId;
    private final boolean read;
    private final String activityType;
    private final int activityId;
    private final SenderInfo senderInfo;
    private final String messageText;
    private final ZonedDateTime occurredAt;
    private final List<MessageMedia> media;

    /**
     * The media list reference is stored as given, so later changes made through the caller's list
     * show through media().
     */
    AutoParcelGson_ActivityGroup(
            int entityId,
            boolean read,
            String activityType,
            int activityId,
            SenderInfo senderInfo,
            String messageText,
            ZonedDateTime occurredAt,
            List<MessageMedia> media) {
        this.entityId = entityId;
        this.read = read;
        this.activityType = activityType;
        this.activityId = activityId;
        this.senderInfo = senderInfo;
        this.messageText = messageText;
        this.occurredAt = occurredAt;
        this.media = media;
    }

    @Override
    public int entityId() {
        return entityId;
    }

    @Override
    public boolean read() {
        return read;
    }

    @Override
    public String activityType() {
        return activityType;
    }

    @Override
    public int activityId() {
        return activityId;
    }

    @Override
    public SenderInfo senderInfo() {
        return senderInfo;
    }

    @Override
    public String messageText() {
        return messageText;
    }

    @Override
    public ZonedDateTime occurredAt() {
        return occurredAt;
    }

    @Override
    public List<MessageMedia> media() {
        return media;
    }

    @Override
    public String toString() {
        return "ActivityGroup{"
                + "entityId=" + entityId
                + ", read=" + read
                + ", activityType=" + activityType
                + ", activityId=" + activityId
                + ", senderInfo=" + senderInfo
                + ", messageText=" + messageText
                + ", occurredAt=" + occurredAt
                + ", media=" + media
                + "}";
    }

    /**
     * Compares against any ActivityGroup through its accessors: primitives with == and references
     * with a null-aware equals. media equality relies on List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ActivityGroup) {
            ActivityGroup that = (ActivityGroup) o;
            return (this.entityId == that.entityId())
                    && (this.read == that.read())
                    && (this.activityType == null ? that.activityType() == null : this.activityType.equals(that.activityType()))
                    && (this.activityId == that.activityId())
                    && (this.senderInfo == null ? that.senderInfo() == null : this.senderInfo.equals(that.senderInfo()))
                    && (this.messageText == null ? that.messageText() == null : this.messageText.equals(that.messageText()))
                    && (this.occurredAt == null ? that.occurredAt() == null : this.occurredAt.equals(that.occurredAt()))
                    && (this.media == null ? that.media() == null : this.media.equals(that.media()));
        } else {
            return false;
        }
    }

    /**
     * Each field is XORed into h after h is multiplied by 1000003. read contributes 1231 or 1237,
     * the values Boolean.hashCode uses, and null references contribute 0. Objects that are equal
     * under equals therefore hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.entityId;
        h *= 1000003;
        h ^= this.read ? 1231 : 1237;
        h *= 1000003;
        h ^= (activityType == null ? 0 : this.activityType.hashCode());
        h *= 1000003;
        h ^= this.activityId;
        h *= 1000003;
        h ^= (senderInfo == null ? 0 : this.senderInfo.hashCode());
        h *= 1000003;
        h ^= (messageText == null ? 0 : this.messageText.hashCode());
        h *= 1000003;
        h ^= (occurredAt == null ? 0 : this.occurredAt.hashCode());
        h *= 1000003;
        h ^= (media == null ? 0 : this.media.hashCode());
        return h;
    }

    /**
     * CREATOR is the static field Android looks up by name to unparcel this class. newArray
     * supports typed array creation.
     */
    public static final Parcelable.Creator<AutoParcelGson_ActivityGroup> CREATOR = new Parcelable.Creator<AutoParcelGson_ActivityGroup>() {
        @Override
        public AutoParcelGson_ActivityGroup createFromParcel(Parcel in) {
            return new AutoParcelGson_ActivityGroup(in);
        }

        @Override
        public AutoParcelGson_ActivityGroup[] newArray(int size) {
            return new AutoParcelGson_ActivityGroup[size];
        }
    };

    /**
     * The Integer and Boolean casts undo the boxing done by writeValue, and the results are then
     * unboxed for the int and boolean parameters; a null there would throw NullPointerException.
     * The read order must match writeToParcel exactly, because Parcel values carry no field names.
     */
    private AutoParcelGson_ActivityGroup(Parcel in) {
        this(
                ((Integer) in.readValue(CL)),
                ((Boolean) in.readValue(CL)),
                (String) in.readValue(CL),
                ((Integer) in.readValue(CL)),
                (SenderInfo) in.readValue(CL),
                (String) in.readValue(CL),
                (ZonedDateTime) in.readValue(CL),
                (List<MessageMedia>) in.readValue(CL));
    }

    /**
     * Primitives are boxed on write. The list is written element by element, so each element must
     * be a type Parcel.writeValue accepts. Adding, removing or reordering a write needs the same
     * change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(entityId);
        dest.writeValue(read);
        dest.writeValue(activityType);
        dest.writeValue(activityId);
        dest.writeValue(senderInfo);
        dest.writeValue(messageText);
        dest.writeValue(occurredAt);
        dest.writeValue(media);
    }

    /**
     * Reports no special contents, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
