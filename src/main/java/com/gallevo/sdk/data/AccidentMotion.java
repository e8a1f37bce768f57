/*
 * Deprecated Motion subtype; its builder wraps the Motion that MotionBuilder builds, using the
 * private super(motion) constructor.
 */
package com.gallevo.sdk.data;

@Deprecated
public class AccidentMotion extends Motion {

    private AccidentMotion(Motion motion) {
        super(motion);
    }

    public static Class<?> getBuilderClass() {
        return AccidentMotionBuilder.class;
    }

    public static class AccidentMotionBuilder extends MotionBuilder {
        @Override
        public final DataPoint buildDataPoint() {
            return buildAccidentMotion();
        }

        @Override
        public final Motion build() {
            return buildAccidentMotion();
        }

        private AccidentMotion buildAccidentMotion() {
            // Both build methods route here, so either one returns an AccidentMotion.
            return new AccidentMotion(super.build());
        }
    }
}
