// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class RenderingMapper {
    public static Object eventNameValue(Rendering.Phase.Event.EventName name) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }

    public static Object viewComponentTypeValue(Rendering.Phase.ViewComponent.ViewComponentType type) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }

    public static Object taskNameValue(Rendering.Phase.Event.Task.TaskName name) {
        throw new UnsupportedOperationException("BidMachine SDK stand-in: not in this build");
    }
}
