/*
 * Holds a single static boolean flag, false until something assigns it.
 */
package ad.baidu;

public class AdFlags{
    public static boolean enabled;
}
