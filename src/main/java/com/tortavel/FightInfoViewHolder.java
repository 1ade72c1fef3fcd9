/*
 * Holds the name and image views of one fight-info card, which FightInfoAdapter fills on each
 * call.
 */
package com.tortavel;

import android.widget.ImageView;
import android.widget.TextView;

public class FightInfoViewHolder {
    final FightInfoAdapter adapter;

    public FightInfoViewHolder(FightInfoAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView nameView;
    ImageView imageView;
}
