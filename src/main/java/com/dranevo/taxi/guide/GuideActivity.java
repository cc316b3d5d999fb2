package com.dranevo.taxi.guide;

import com.dranevo.taxi.activity.ViewPagerActivity;

/**
 * The first-run guide: the swipeable guide pages of ViewPagerActivity under the name the login
 * expiry check looks for, so no expiry prompt covers the guide.
 */
public class GuideActivity extends ViewPagerActivity {
}
