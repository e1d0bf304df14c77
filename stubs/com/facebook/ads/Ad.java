// Stand-in for an ad service (Facebook Audience Network).
package com.facebook.ads;

/**
 * Empty here; the real Ad interface declares methods such as destroy().
 */
public interface Ad {
}
