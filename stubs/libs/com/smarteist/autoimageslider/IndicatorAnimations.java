// Stand-in for the auto image slider library's IndicatorAnimations: the animation HomeFragment names.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SWAP
}
