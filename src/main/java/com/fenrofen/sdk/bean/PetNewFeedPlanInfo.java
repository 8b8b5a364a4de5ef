package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One meal of a feeder's weekly plan: its time ("HH:mm"), the portions served (1 to 5) and whether
 * the feeder plays its call when serving (msg_enable 1). Meals are equal when all three are.
 */
public class PetNewFeedPlanInfo implements Serializable {
    public String time;
    public int count = 1;
    public int msg_enable;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PetNewFeedPlanInfo)) return false;
        PetNewFeedPlanInfo other = (PetNewFeedPlanInfo) o;
        return Objects.equals(time, other.time) && count == other.count && msg_enable == other.msg_enable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, count, msg_enable);
    }
}
