/*
 * Integer event codes, each a multiple of A.
 */
package com.cn.mitebex.user.eventbus;

/**
 * eventbus常量
 */
public class C {
    /**
     * 事件码
     */
    public static final class EventCode {
        public static final int A = 1 << 20 | 1 << 16 | 1 << 12 | 1 << 8 | 1 << 4 | 1;
        public static final int B = 2 * A;
        public static final int C = 3 * A;
        public static final int D = 4 * A;
        public static final int E = 5 * A;
        public static final int F = 6 * A;
        public static final int G = 7 * A;
        public static final int H = 8 * A;
        public static final int I = 9 * A;
    }
}
