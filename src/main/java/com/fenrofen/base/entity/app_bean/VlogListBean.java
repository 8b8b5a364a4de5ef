package com.fenrofen.base.entity.app_bean;

import java.util.List;

/**
 * A pet feeder's time album: one vlog a day, made by the cloud from the day's clips.
 */
public class VlogListBean {
    private List<TimeTrajectoryDTO> timeTrajectory;

    public List<TimeTrajectoryDTO> getTimeTrajectory() {
        return timeTrajectory;
    }

    /** One day's vlog: the day ("yyyyMMdd") and its video's address (its name tells how it is stored). */
    public static class TimeTrajectoryDTO {
        private String videoDay;
        private String url;
        private long videoDate;

        public String getVideoDay() {
            return videoDay;
        }

        public String getUrl() {
            return url;
        }

        /** The day's time (ms). */
        public long getVideoDate() {
            return videoDate;
        }
    }
}
