// Stand-in for DivKit's R class (com.yandex.div.R): the resource ids DownloadStore.kt and
// TaggedWrapper.kt use. native_animation_background has the app's own drawable id (0x7f080340 in
// the app's R$drawable). The view-tag ids are unused by the app's resources (app ids end at
// 0x7f0a0563), so setTag sees valid, unique keys.
package com.yandex.div;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int native_animation_background = 0x7f080340;
    }

    public static final class id {
        public static final int div_default_background_list_tag = 0x7f0a0f01;
        public static final int div_focused_background_list_tag = 0x7f0a0f02;
        public static final int div_additional_background_layer_tag = 0x7f0a0f03;
    }

    public static final class dimen {
        public static final int div_shadow_elevation = 0x7f070f01;
    }
}
