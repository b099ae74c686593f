package com.obridex.security;

public final class R {
    private R() {}

    public final static class string {
        private string() {}

        public final static int app_name = 0x7f1401bb;
    }
}
