/*
 * Keeps a debug-only table of tracked buffers with names and sizes, so allocations are logged when
 * inserted and removed, and the ones still registered can be listed with their total. Each entry
 * point does nothing until setDebug(true); the 1024-slot parallel arrays are created lazily on
 * first use and shared through static state. Live entries stay packed below mtotalnum: insert
 * fills the next free slot, and remove moves the last entry into the freed one. insert, remove and
 * printMem are synchronized on the class.
 */
package com.dormelin.ppsplayer;

import java.text.DecimalFormat;

public class Memng {
    public static Object[] maddress;
    public static boolean minit = false;
    public static String[] mname;
    public static int[] msize;
    public static int mtotalnum = 0;
    public static boolean[] mused;
    private static boolean sDebug;

    public static void init() {
        if (!sDebug) {
            return;
        }
        if (minit == false) {
            mname = new String[1024];
            maddress = new Object[1024];
            msize = new int[1024];
            mused = new boolean[1024];
            minit = true;
        }
    }

    public static synchronized void insert(String name, Object address, int size) {
        if (!sDebug) {
            return;
        }
        init();
        int i = 0;
        // Because entries are packed, the scan stops at slot mtotalnum at most; with all 1024
        // slots used the loop ends and the overflow message is logged instead.
        for (i = 0; i < mtotalnum + 1 && i < mused.length; i++) {
            if (mused[i] == false) {
                mname[i] = name;
                maddress[i] = address;
                msize[i] = size;
                mused[i] = true;
                mtotalnum++;
                fenrofenLog.getInstance().print(1, mTAG, "malloc [No:" + i + "] [Name:" + name + "] [address:" + address + "] [size:" + size + "]");
                return;
            }
        }
        fenrofenLog.getInstance().print(1, mTAG, "malloc over 1024" );
    }

    public static synchronized void remove(Object address) {
        if (!sDebug) {
            return;
        }
        init();
        for (int i = 0; i < mtotalnum; i++) {
            if (mused[i] == true) {
                // Matches by reference, not equals. Example: with entries at 0, 1 and 2, removing
                // slot 0 copies slot 2 into it, frees slot 2 and leaves two entries.
                if (maddress[i] == address) {
                    fenrofenLog.getInstance().print(1, mTAG, "free mem [No:" + i + "] [Name:" + mname[i] + "] [address:" + maddress[i] + "] [size:" + msize[i] + "]" );
                    maddress[i] = maddress[mtotalnum - 1];
                    mname[i] = mname[mtotalnum - 1];
                    msize[i] = msize[mtotalnum - 1];
                    mused[mtotalnum - 1] = false;
                    mtotalnum--;
                    return;
                }
            }
        }
        fenrofenLog.getInstance().print(1, mTAG, "not find mem:" + address );
    }


    public static synchronized void printMem() {
        if (!sDebug) {
            return;
        }

        init();
        int totalsize = 0;
        fenrofenLog.getInstance().print(1, mTAG, "[mem]=======================start java mem num:" + mtotalnum + "=======================" );
        for (int i = 0; i < mtotalnum; i++) {
            if (mused[i] == true) {
                fenrofenLog.getInstance().print(1, mTAG, "[mem] [No:" + i + "] [Name:" + mname[i] + "] [address:" + maddress[i] + "] [size:" + msize[i] + "]" );
                totalsize += msize[i];
            }
        }

        DecimalFormat df = new DecimalFormat("###.00");
        // Bytes are shown in megabytes with two decimals, so 1572864 bytes prints as 1.50.
        fenrofenLog.getInstance().print(1, mTAG, "[mem]=======================end leak:" + df.format((float) totalsize / 1024.0 / 1024.0) + "M=======================" );

    }

    public static String mTAG = "mrsdk-memng-java";

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

}
