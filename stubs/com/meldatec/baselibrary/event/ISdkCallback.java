// Stand-in for the aggregator framework's callback type.
package com.meldatec.baselibrary.event;

public interface ISdkCallback {
    void run();
}
