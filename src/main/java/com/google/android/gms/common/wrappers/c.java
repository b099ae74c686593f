/*
 * Wraps one Context and forwards permission, package, label and icon queries to its
 * PackageManager. It also offers two caller checks: whether a uid owns a package, through
 * AppOpsManager, and whether the binder caller is an instant app. Methods that look up a package
 * let PackageManager.NameNotFoundException propagate to the caller.
 */
package com.google.android.gms.common.wrappers;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.util.u;
import com.newrelic.agent.android.instrumentation.Instrumented;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class c {
    @NonNull
    public final Context a;

    public c(@NonNull Context context) {
        this.a = context;
    }

    /**
     * Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1); the permission counts as granted
     * if either the binder caller or this process holds it.
     */
    @com.google.android.gms.common.annotation.a_2
    public int a(@NonNull String permission) {
        return this.a.checkCallingOrSelfPermission(permission);
    }

    /**
     * Checks the named package rather than the calling process.
     */
    @com.google.android.gms.common.annotation.a_2
    public int b(@NonNull String permission, @NonNull String packageName) {
        return this.a.getPackageManager().checkPermission(permission, packageName);
    }

    @com.google.android.gms.common.annotation.a_2
    @NonNull
    public ApplicationInfo c(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @com.google.android.gms.common.annotation.a_2
    @NonNull
    public CharSequence d(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.a.getPackageManager();
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    /**
     * Label and icon both come from one ApplicationInfo lookup with flags 0.
     */
    @com.google.android.gms.common.annotation.a_2
    @NonNull
    public Pair<CharSequence, Drawable> e(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.a.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        return Pair.create(packageManager.getApplicationLabel(applicationInfo), packageManager.getApplicationIcon(applicationInfo));
    }

    @com.google.android.gms.common.annotation.a_2
    @NonNull
    public PackageInfo f(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * PackageManager returns null when no package runs under this uid.
     */
    @com.google.android.gms.common.annotation.a_2
    @NonNull
    public String[] g(int uid) {
        return this.a.getPackageManager().getPackagesForUid(uid);
    }

    /**
     * checkPackage throws SecurityException when the package is not owned by the uid, which gives
     * false; a missing AppOpsManager throws NullPointerException instead.
     */
    public final boolean i(int uid, @NonNull String packageName) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) this.a.getSystemService("appops");
            if (appOpsManager != null) {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Binder.getCallingUid equals this process's uid for calls from this process or outside a
     * binder call, so the cached check in b applies. For other callers, when u.n() is true, the
     * caller's package name is looked up and checked; every other case gives false.
     */
    @com.google.android.gms.common.annotation.a_2
    public boolean h() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return b.a(this.a);
        }
        if (u.n()) {
            String nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.a.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
