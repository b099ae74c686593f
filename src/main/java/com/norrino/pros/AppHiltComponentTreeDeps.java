package com.norrino.pros;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import torlavo.a0;
import torlavo.a1;
import torlavo.a2;
import torlavo.a3;
import torlavo.a4;
import torlavo.a5;
import torlavo.a6;
import torlavo.a7;
import torlavo.a8;
import torlavo.a9;
import torlavo.aa;
import torlavo.ab;
import torlavo.ac;
import torlavo.ad;
import torlavo.ae;
import torlavo.af;
import torlavo.ag;
import torlavo.b0;
import torlavo.b1;
import torlavo.b2;
import torlavo.b3;
import torlavo.b4;
import torlavo.b5;
import torlavo.b6;
import torlavo.b7;
import torlavo.b8;
import torlavo.b9;
import torlavo.ba;
import torlavo.bb;
import torlavo.bc;
import torlavo.bd;
import torlavo.be;
import torlavo.bf;
import torlavo.bg;
import torlavo.c0;
import torlavo.c1;
import torlavo.c2;
import torlavo.c3;
import torlavo.c4;
import torlavo.c5;
import torlavo.c6;
import torlavo.c7;
import torlavo.c8;
import torlavo.c9;
import torlavo.ca;
import torlavo.cb;
import torlavo.cc;
import torlavo.cd;
import torlavo.ce;
import torlavo.cf;
import torlavo.cg;
import torlavo.d0;
import torlavo.d1;
import torlavo.d2;
import torlavo.d3;
import torlavo.d4;
import torlavo.d5;
import torlavo.d6;
import torlavo.d7;
import torlavo.d8;
import torlavo.d9;
import torlavo.da;
import torlavo.db;
import torlavo.dc;
import torlavo.dd;
import torlavo.de;
import torlavo.df;
import torlavo.dg;
import torlavo.e0;
import torlavo.e1;
import torlavo.e2;
import torlavo.e3;
import torlavo.e4;
import torlavo.e5;
import torlavo.e6;
import torlavo.e7;
import torlavo.e8;
import torlavo.e9;
import torlavo.ea;
import torlavo.eb;
import torlavo.ec;
import torlavo.ed;
import torlavo.ee;
import torlavo.ef;
import torlavo.eg;
import torlavo.f0;
import torlavo.f1;
import torlavo.f2;
import torlavo.f3;
import torlavo.f4;
import torlavo.f5;
import torlavo.f6;
import torlavo.f7;
import torlavo.f8;
import torlavo.f9;
import torlavo.fa;
import torlavo.fb;
import torlavo.fc;
import torlavo.fd;
import torlavo.fe;
import torlavo.ff;
import torlavo.fg;
import torlavo.g0;
import torlavo.g1;
import torlavo.g2;
import torlavo.g3;
import torlavo.g4;
import torlavo.g5;
import torlavo.g6;
import torlavo.g7;
import torlavo.g8;
import torlavo.g9;
import torlavo.ga;
import torlavo.gb;
import torlavo.gc;
import torlavo.gd;
import torlavo.ge;
import torlavo.gf;
import torlavo.gg;
import torlavo.h0;
import torlavo.h1;
import torlavo.h2;
import torlavo.h3;
import torlavo.h4;
import torlavo.h5;
import torlavo.h6;
import torlavo.h7;
import torlavo.h8;
import torlavo.h9;
import torlavo.ha;
import torlavo.hb;
import torlavo.hc;
import torlavo.hd;
import torlavo.he;
import torlavo.hf;
import torlavo.hg;
import torlavo.i0;
import torlavo.i1;
import torlavo.i2;
import torlavo.i3;
import torlavo.i4;
import torlavo.i5;
import torlavo.i6;
import torlavo.i7;
import torlavo.i8;
import torlavo.i9;
import torlavo.ia;
import torlavo.ib;
import torlavo.ic;
import torlavo.id;
import torlavo.ie;
import torlavo.ig;
import torlavo.j;
import torlavo.j0;
import torlavo.j1;
import torlavo.j2;
import torlavo.j3;
import torlavo.j4;
import torlavo.j5;
import torlavo.j6;
import torlavo.j7;
import torlavo.j8;
import torlavo.j9;
import torlavo.ja;
import torlavo.jb;
import torlavo.jc;
import torlavo.jd;
import torlavo.je;
import torlavo.jf;
import torlavo.jg;
import torlavo.k;
import torlavo.k0;
import torlavo.k1;
import torlavo.k2;
import torlavo.k3;
import torlavo.k4;
import torlavo.k5;
import torlavo.k6;
import torlavo.k7;
import torlavo.k8;
import torlavo.k9;
import torlavo.ka;
import torlavo.kb;
import torlavo.kc;
import torlavo.kd;
import torlavo.ke;
import torlavo.kf;
import torlavo.kg;
import torlavo.l;
import torlavo.l0;
import torlavo.l1;
import torlavo.l2;
import torlavo.l3;
import torlavo.l4;
import torlavo.l5;
import torlavo.l6;
import torlavo.l7;
import torlavo.l8;
import torlavo.l9;
import torlavo.la;
import torlavo.lb;
import torlavo.lc;
import torlavo.ld;
import torlavo.le;
import torlavo.lf;
import torlavo.lg;
import torlavo.m;
import torlavo.m0;
import torlavo.m1;
import torlavo.m2;
import torlavo.m3;
import torlavo.m4;
import torlavo.m5;
import torlavo.m6;
import torlavo.m7;
import torlavo.m8;
import torlavo.m9;
import torlavo.ma;
import torlavo.mb;
import torlavo.mc;
import torlavo.md;
import torlavo.me_2;
import torlavo.mf;
import torlavo.mg;
import torlavo.n;
import torlavo.n0;
import torlavo.n1;
import torlavo.n2;
import torlavo.n3;
import torlavo.n4;
import torlavo.n5;
import torlavo.n6;
import torlavo.n7;
import torlavo.n8;
import torlavo.n9;
import torlavo.na;
import torlavo.nb;
import torlavo.nc;
import torlavo.nd;
import torlavo.ne;
import torlavo.nf;
import torlavo.ng;
import torlavo.o0;
import torlavo.o1;
import torlavo.o2;
import torlavo.o3;
import torlavo.o4;
import torlavo.o5;
import torlavo.o6;
import torlavo.o7;
import torlavo.o8;
import torlavo.o9;
import torlavo.oa;
import torlavo.ob;
import torlavo.oc;
import torlavo.od;
import torlavo.oe;
import torlavo.of;
import torlavo.og;
import torlavo.p0;
import torlavo.p1;
import torlavo.p2;
import torlavo.p3;
import torlavo.p4;
import torlavo.p5;
import torlavo.p6;
import torlavo.p7;
import torlavo.p8;
import torlavo.p9;
import torlavo.pa;
import torlavo.pb;
import torlavo.pc;
import torlavo.pd;
import torlavo.pe;
import torlavo.pf;
import torlavo.pg;
import torlavo.q0;
import torlavo.q1;
import torlavo.q2;
import torlavo.q3;
import torlavo.q4;
import torlavo.q5;
import torlavo.q6;
import torlavo.q7;
import torlavo.q8;
import torlavo.q9;
import torlavo.qa;
import torlavo.qb;
import torlavo.qc;
import torlavo.qd;
import torlavo.qe;
import torlavo.qf;
import torlavo.r;
import torlavo.r0;
import torlavo.r1;
import torlavo.r2;
import torlavo.r3;
import torlavo.r4;
import torlavo.r5;
import torlavo.r6;
import torlavo.r7;
import torlavo.r8;
import torlavo.r9;
import torlavo.ra;
import torlavo.rb;
import torlavo.rc;
import torlavo.rd;
import torlavo.re;
import torlavo.rf;
import torlavo.s;
import torlavo.s0;
import torlavo.s1;
import torlavo.s2;
import torlavo.s3;
import torlavo.s4;
import torlavo.s5;
import torlavo.s6;
import torlavo.s7;
import torlavo.s8;
import torlavo.s9;
import torlavo.sa;
import torlavo.sb;
import torlavo.sc;
import torlavo.sd;
import torlavo.se;
import torlavo.sf;
import torlavo.t;
import torlavo.t0;
import torlavo.t1;
import torlavo.t2;
import torlavo.t3;
import torlavo.t4;
import torlavo.t5;
import torlavo.t6;
import torlavo.t7;
import torlavo.t8;
import torlavo.t9;
import torlavo.ta;
import torlavo.tb;
import torlavo.tc;
import torlavo.td;
import torlavo.te;
import torlavo.tf;
import torlavo.u;
import torlavo.u0;
import torlavo.u1;
import torlavo.u2;
import torlavo.u3;
import torlavo.u4;
import torlavo.u5;
import torlavo.u6;
import torlavo.u7;
import torlavo.u8;
import torlavo.u9;
import torlavo.ua;
import torlavo.ub;
import torlavo.uc;
import torlavo.ud;
import torlavo.ue;
import torlavo.uf;
import torlavo.v0;
import torlavo.v1;
import torlavo.v2;
import torlavo.v3;
import torlavo.v4;
import torlavo.v5;
import torlavo.v6;
import torlavo.v7;
import torlavo.v8;
import torlavo.v9;
import torlavo.va;
import torlavo.vb;
import torlavo.vc;
import torlavo.vd;
import torlavo.ve;
import torlavo.vf;
import torlavo.w0;
import torlavo.w1;
import torlavo.w2;
import torlavo.w3;
import torlavo.w4;
import torlavo.w5;
import torlavo.w6;
import torlavo.w7;
import torlavo.w8;
import torlavo.w9;
import torlavo.wa;
import torlavo.wb;
import torlavo.wc;
import torlavo.wd;
import torlavo.we;
import torlavo.wf;
import torlavo.x0;
import torlavo.x1;
import torlavo.x2;
import torlavo.x3;
import torlavo.x4;
import torlavo.x5;
import torlavo.x6;
import torlavo.x7;
import torlavo.x8;
import torlavo.x9;
import torlavo.xa;
import torlavo.xb;
import torlavo.xc;
import torlavo.xd;
import torlavo.xe;
import torlavo.xf;
import torlavo.y0;
import torlavo.y1;
import torlavo.y2;
import torlavo.y3;
import torlavo.y4;
import torlavo.y5;
import torlavo.y6;
import torlavo.y7;
import torlavo.y8;
import torlavo.y9;
import torlavo.ya;
import torlavo.yb;
import torlavo.yc;
import torlavo.yd;
import torlavo.ye;
import torlavo.yf;
import torlavo.z;
import torlavo.z0;
import torlavo.z1;
import torlavo.z2;
import torlavo.z3;
import torlavo.z4;
import torlavo.z5;
import torlavo.z6;
import torlavo.z7;
import torlavo.z8;
import torlavo.z9;
import torlavo.za;
import torlavo.zb;
import torlavo.zc;
import torlavo.zd;
import torlavo.ze;
import torlavo.zf;

/**
 * Lists the aggregated dependencies, component definitions and root that Hilt uses
 * to build the component tree.
 */
@ComponentTreeDeps(aggregatedDeps = {torlavo.a_2.class,
        torlavo.b.class, torlavo.c.class, torlavo.d.class,
        torlavo.e.class, torlavo.f.class, torlavo.g.class,
        torlavo.h.class, torlavo.i.class, j.class, k.class, l.class, m.class, n.class,
        torlavo.o.class, torlavo.p.class, torlavo.q.class, r.class, s.class,
        t.class, u.class, torlavo.v.class, torlavo.w.class, torlavo.x.class,
        torlavo.y.class, z.class, a0.class, b0.class, c0.class, d0.class, e0.class, f0.class, g0.class,
        h0.class, i0.class, j0.class, k0.class, l0.class, m0.class, n0.class, o0.class, p0.class, q0.class, r0.class,
        s0.class, t0.class, u0.class, v0.class, w0.class, x0.class, y0.class, z0.class, a1.class, b1.class, c1.class,
        d1.class, e1.class, f1.class, g1.class, h1.class, i1.class, j1.class, k1.class, l1.class, m1.class, n1.class,
        o1.class, p1.class, q1.class, r1.class, s1.class, t1.class, u1.class, v1.class, w1.class, x1.class, y1.class,
        z1.class, a2.class, b2.class, c2.class, d2.class, e2.class, f2.class, g2.class, h2.class, i2.class, j2.class,
        k2.class, l2.class, m2.class, n2.class, o2.class, p2.class, q2.class, r2.class, s2.class, t2.class, u2.class,
        v2.class, w2.class, x2.class, y2.class, z2.class, a3.class, b3.class, c3.class, d3.class, e3.class, f3.class,
        g3.class, h3.class, i3.class, j3.class, k3.class, l3.class, m3.class, n3.class, o3.class, p3.class, q3.class,
        r3.class, s3.class, t3.class, u3.class, v3.class, w3.class, x3.class, y3.class, z3.class, a4.class, b4.class,
        c4.class, d4.class, e4.class, f4.class, g4.class, h4.class, i4.class, j4.class, k4.class, l4.class, m4.class,
        n4.class, o4.class, p4.class, q4.class, r4.class, s4.class, t4.class, u4.class, v4.class, w4.class, x4.class,
        y4.class, z4.class, a5.class, b5.class, c5.class, d5.class, e5.class, f5.class, g5.class, h5.class, i5.class,
        j5.class, k5.class, l5.class, m5.class, n5.class, o5.class, p5.class, q5.class, r5.class, s5.class, t5.class,
        u5.class, v5.class, w5.class, x5.class, y5.class, z5.class, a6.class, b6.class, c6.class, d6.class, e6.class,
        f6.class, g6.class, h6.class, i6.class, j6.class, k6.class, l6.class, m6.class, n6.class, o6.class, p6.class,
        q6.class, r6.class, s6.class, t6.class, u6.class, v6.class, w6.class, x6.class, y6.class, z6.class, a7.class,
        b7.class, c7.class, d7.class, e7.class, f7.class, g7.class, h7.class, i7.class, j7.class, k7.class, l7.class,
        m7.class, n7.class, o7.class, p7.class, q7.class, r7.class, s7.class, t7.class, u7.class, v7.class, w7.class,
        x7.class, y7.class, z7.class, a8.class, b8.class, c8.class, d8.class, e8.class, f8.class, g8.class, h8.class,
        i8.class, j8.class, k8.class, l8.class, m8.class, n8.class, o8.class, p8.class, q8.class, r8.class, s8.class,
        t8.class, u8.class, v8.class, w8.class, x8.class, y8.class, z8.class, a9.class, b9.class, c9.class, d9.class,
        e9.class, f9.class, g9.class, h9.class, i9.class, j9.class, k9.class, l9.class, m9.class, n9.class, o9.class,
        p9.class, q9.class, r9.class, s9.class, t9.class, u9.class, v9.class, w9.class, x9.class, y9.class, z9.class,
        aa.class, ba.class, ca.class, da.class, ea.class, fa.class, ga.class, ha.class, ia.class, ja.class, ka.class,
        la.class, ma.class, na.class, oa.class, pa.class, qa.class, ra.class, sa.class, ta.class, ua.class, va.class,
        wa.class, xa.class, ya.class, za.class, ab.class, bb.class, cb.class, db.class, eb.class, fb.class, gb.class,
        hb.class, ib.class, jb.class, kb.class, lb.class, mb.class, nb.class, ob.class, pb.class, qb.class, rb.class,
        sb.class, tb.class, ub.class, vb.class, wb.class, xb.class, yb.class, zb.class, ac.class, bc.class, cc.class,
        dc.class, ec.class, fc.class, gc.class, hc.class, ic.class, jc.class, kc.class, lc.class, mc.class, nc.class,
        oc.class, pc.class, qc.class, rc.class, sc.class, tc.class, uc.class, vc.class, wc.class, xc.class, yc.class,
        zc.class, ad.class, bd.class, cd.class, dd.class, ed.class, fd.class, gd.class, hd.class, id.class, jd.class,
        kd.class, ld.class, md.class, nd.class, od.class, pd.class, qd.class, rd.class, sd.class, td.class, ud.class,
        vd.class, wd.class, xd.class, yd.class, zd.class, ae.class, be.class, ce.class, de.class, ee.class, fe.class,
        ge.class, he.class, ie.class, je.class, ke.class, le.class, me_2.class, ne.class, oe.class, pe.class, qe.class,
        re.class, se.class, te.class, ue.class, ve.class, we.class, xe.class, ye.class, ze.class, af.class, bf.class,
        cf.class, df.class, ef.class, ff.class, gf.class, hf.class, jf.class, kf.class, lf.class, mf.class, nf.class,
        of.class, pf.class, qf.class, rf.class, sf.class, tf.class, uf.class, vf.class, wf.class, xf.class, yf.class,
        zf.class, ag.class, bg.class, cg.class, dg.class, eg.class, fg.class, gg.class, hg.class, ig.class, jg.class,
        kg.class, lg.class, mg.class, ng.class, og.class, pg.class}, defineComponentDeps = {dagger.hilt.processor.internal.definecomponent.codegen.a_2.class,
        dagger.hilt.processor.internal.definecomponent.codegen.b.class,
        dagger.hilt.processor.internal.definecomponent.codegen.c.class,
        dagger.hilt.processor.internal.definecomponent.codegen.d.class,
        dagger.hilt.processor.internal.definecomponent.codegen.e.class,
        dagger.hilt.processor.internal.definecomponent.codegen.f.class,
        dagger.hilt.processor.internal.definecomponent.codegen.g.class,
        dagger.hilt.processor.internal.definecomponent.codegen.h.class,
        dagger.hilt.processor.internal.definecomponent.codegen.i.class,
        dagger.hilt.processor.internal.definecomponent.codegen.j.class,
        dagger.hilt.processor.internal.definecomponent.codegen.k.class,
        dagger.hilt.processor.internal.definecomponent.codegen.l.class,
        dagger.hilt.processor.internal.definecomponent.codegen.m.class,
        dagger.hilt.processor.internal.definecomponent.codegen.n.class,
        dagger.hilt.processor.internal.definecomponent.codegen.o.class}, rootDeps = dagger.hilt.internal.aggregatedroot.codegen.a_2.class)
@Instrumented
public final class AppHiltComponentTreeDeps {
}
