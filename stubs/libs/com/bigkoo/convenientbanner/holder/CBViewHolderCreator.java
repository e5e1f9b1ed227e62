// Stand-in for ConvenientBanner: small working replacement, written from this app's calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
