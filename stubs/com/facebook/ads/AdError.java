package com.facebook.ads;

/** Stand-in for the Facebook Audience Network error type; the stand-in ad never fails. */
public class AdError {
}
