package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One day of a feeder's weekly plan (device parameter newFeedPlan, a JSON array of the seven
 * days): the day (repeat, Sunday 0), whether the plan runs that day (enable 1) and its meals.
 * Days are equal when all three are.
 */
public class PetNewFeedPlanList implements Serializable {
    public int repeat;
    public int enable = 1;
    public List<PetNewFeedPlanInfo> list = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PetNewFeedPlanList)) return false;
        PetNewFeedPlanList other = (PetNewFeedPlanList) o;
        return repeat == other.repeat && enable == other.enable && Objects.equals(list, other.list);
    }

    @Override
    public int hashCode() {
        return Objects.hash(repeat, enable, list);
    }
}
