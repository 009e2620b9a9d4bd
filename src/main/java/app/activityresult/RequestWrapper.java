/*
 * Pairs a LoadRequest with its ResultCallback options, and provides a comparator that orders
 * ClassInfo entries.
 */
package app.activityresult;

import java.util.Comparator;

import app.router.core.registry.ClassInfo;

public class RequestWrapper {
    public LoadRequest request;
    public ResultCallback options;

    // Orders by descending priority; on ties, entries that are not ready come first.
    public static class PriorityComparator implements Comparator<ClassInfo> {
        /**
         * The task argument is not used.
         */
        public PriorityComparator(DeepLinkTask task) {
        }

        @Override
        public int compare(ClassInfo lhs, ClassInfo rhs) {
            // For example, lhs priority 3 and rhs priority 5 give 5 - 3 = 2, so the priority-5
            // entry sorts first.
            int result = rhs.priority - lhs.priority;
            if (result == 0 && !lhs.isReady() && rhs.isReady())
                result = -1;
            else if (result == 0 && lhs.isReady() && !rhs.isReady())
                result = 1;
            return result;
        }
    }
}
