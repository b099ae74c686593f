package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.j1;
import androidx.annotation.n0;
import androidx.annotation.p0;

import com.newrelic.agent.android.instrumentation.Instrumented;

@com.google.android.gms.common.annotation.a_2
@Instrumented
public class d {
    @p0
    public c a = null;

    public static final d b = new d();

    @com.google.android.gms.common.annotation.a_2
    @n0
    public static c a(@n0 Context context) {
        return b.b(context);
    }

    @n0
    @j1
    public final synchronized c b(@n0 Context context) {
        if (this.a == null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            this.a = new c(applicationContext);
        }
        return this.a;
    }
}
