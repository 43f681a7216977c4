package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type (an ad service is not rebuilt here). */
public interface Ad {
}
