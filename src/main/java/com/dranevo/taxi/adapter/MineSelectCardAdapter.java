package com.dranevo.taxi.adapter;

import android.content.Context;

import com.dranevo.taxi.util.Util;

/**
 * The banks a card can be picked from, shown like the card list.
 */
public class MineSelectCardAdapter extends CardListAdapter {

    public MineSelectCardAdapter(Context context) {
        super(context, Util.getCardList());
    }
}
