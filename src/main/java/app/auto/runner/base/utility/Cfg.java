/*
 * Static target-resolution sizes, changeable at runtime because none is final.
 */
package app.auto.runner.base.utility;

public class Cfg {
    /**
     * 目标分辨率 宽
     */
    public static int baseWidth = 480;
    /**
     * 目标分辨率 高
     */
    public static int baseHeight = 1080;
    public static int maxHeight = 1920;
}
