// Stand-in for the Facebook Audience Network ad SDK: no network, every load succeeds at once.
package com.facebook.ads;

public interface Ad {
}
