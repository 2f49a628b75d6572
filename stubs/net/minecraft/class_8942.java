// Stand-in for Minecraft's ErrorReporter (host program, not rebuilt): where storage views report values they cannot read or write.
package net.minecraft;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.List;

public interface class_8942 {
    void report(String message);

    interface class_11336 {
    }

    class class_11340 implements class_8942, AutoCloseable {
        private final class_11336 context;
        private final Logger logger;
        private final List<String> problems = new ArrayList<>();

        public class_11340(class_11336 context, Logger logger) {
            this.context = context;
            this.logger = logger;
        }

        @Override
        public void report(String message) {
            problems.add(message);
        }

        @Override
        public void close() {
            if (!problems.isEmpty()) logger.warn("Problems in {}: {}", context, String.join("; ", problems));
        }
    }
}
