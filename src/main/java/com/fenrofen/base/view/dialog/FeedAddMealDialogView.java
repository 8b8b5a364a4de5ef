package com.fenrofen.base.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * The feeder's "add a meal" sheet: the portions to serve now (1 to 5, as in the feeding plan),
 * then confirm. It stays open after confirming; the caller closes it once the feeder has taken
 * the meal.
 */
public class FeedAddMealDialogView extends BottomDialogView {
    private static final int MIN_COPIES = 1;
    private static final int MAX_COPIES = 5;

    public interface OnAddMealListener {
        void onAddMeal(int copies);
    }

    private int copies = MIN_COPIES;

    public FeedAddMealDialogView(Context context, OnAddMealListener listener) {
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_feed_add_meal, null, false), true);
        TextView tvCopies = findViewById(R.id.tv_meal_copies);
        tvCopies.setText(String.valueOf(copies));
        findViewById(R.id.tv_meal_minus).setOnClickListener(v -> {
            if (copies > MIN_COPIES) tvCopies.setText(String.valueOf(--copies));
        });
        findViewById(R.id.tv_meal_plus).setOnClickListener(v -> {
            if (copies < MAX_COPIES) tvCopies.setText(String.valueOf(++copies));
        });
        findViewById(R.id.tv_meal_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_meal_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onAddMeal(copies);
        });
    }
}
