// Stand-in for the ad SDK's marker of the method that invokes the annotated one.
package com.ksad.annotation.invoker;

public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
