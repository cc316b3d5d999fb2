package com.dranevo.taxi.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.R;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;

/** The guide, opened for a first user, closes back to its caller when the driver starts. */
public class GuidePageActivityTest extends AppTest {

    @Test
    public void startClosesTheGuideOfAFirstUser() {
        GuidePageActivity guide = launch(GuidePageActivity.class, new Intent().putExtra("key_is_firstuser", 1));
        guide.findViewById(R.id.startBtn).performClick();
        assertTrue("the guide still open", guide.isFinishing());
    }
}
