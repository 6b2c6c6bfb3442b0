/*
 * Holds two Glide memory options, which are left out of the disk cache key and are identified by
 * fixed strings. One sets the GIF decode format (default DecodeFormat.DEFAULT); the other disables
 * animation (default false).
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifOptions {
    public static final Option<DecodeFormat> decodeFormat =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat.DEFAULT);

    public static final Option<Boolean> disableAnimation =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
                    false);
}
