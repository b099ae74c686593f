package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.Address;
import com.pelvatia.mobile.api.vo.Links;
import com.pelvatia.mobile.api.vo.Media;
import com.pelvatia.mobile.api.vo.Review;

import java.util.List;

/** A page of the mobile API: its links and the items embedded in it. */
class EmbeddedResponse {
    public Links links;
    public Embedded embedded;

    static class Embedded {
        public List<Media> media;
        public List<Review> reviews;
        public List<Address> addresses;
    }
}
