/*
 * Gson target for a list of QuickTip found under the tips key.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.QuickTip;

import java.util.List;

class QuickTipsResponse {
    public List<QuickTip> tips;
}
