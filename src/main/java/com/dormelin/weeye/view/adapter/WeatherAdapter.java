/*
 * Each day is a JSON object read through opt lookups, so a missing field yields a default value or
 * an empty part instead of an error. Every row is one plain TextView built in code. The adapter
 * keeps its own list holding the given days, filled in the constructor and refilled by
 * setListData.
 */
package com.dormelin.weeye.view.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The hunting camera's weather forecast, one row a day: the day's date (dt, seconds), its weather
 * (weather[0].main) and the day's lowest and highest temperature (temp.min / temp.max, Kelvin,
 * shown in degrees Celsius).
 */
public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.Holder> {
    private final List<BaseJSONObject> list = new ArrayList<>();

    public WeatherAdapter(List<BaseJSONObject> list) {
        this.list.addAll(list);
    }

    public void setListData(List<BaseJSONObject> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseJSONObject day = list.get(position);
        // dt is seconds since the epoch, multiplied by 1000 to get milliseconds; the product is a
        // long, so it does not overflow. It is shown as month-day in the device's locale and time
        // zone.
        String date = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(day.optLong("dt") * 1000));
        BaseJSONArray weather = day.optBaseJSONArray("weather");
        // An absent or empty weather array leaves the description empty.
        String main = weather != null && weather.length() > 0 ? weather.optBaseJSONObject(0).optString("main") : "";
        BaseJSONObject temp = day.optBaseJSONObject("temp");
        // Kelvin minus 273.15, rounded to whole degrees: a min of 293.15 and a max of 300.15 give
        // "20~27℃". Without a temp object the range is empty.
        String range = temp == null ? "" : Math.round(temp.optDouble("min") - 273.15) + "~" + Math.round(temp.optDouble("max") - 273.15) + "℃";
        holder.text.setText(date + "  " + main + "  " + range);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
