/*
 * Sets up an H.264 encoder fed through a Surface instead of byte buffers, extending BaseEncoder.
 * createFormat sizes it from config, configureCodec keeps the codec's input surface in a public
 * field, and releaseResources frees that surface before the base cleanup.
 */
package video.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;
import app.instabug.data.UserDataSync;
import app.logging.ViewUtils;

public final class SurfaceEncoder extends BaseEncoder {

    public Surface inputSurface;
    public VideoEncoderConfig config;

    public SurfaceEncoder(String path) {
        super(path);
    }

    /**
     * Creates encoder format.
     */
    @Override
    public final MediaFormat createFormat() {
        int videoWidth = config.width;
        // Height is rounded down to a multiple of 16, e.g. 1080 becomes 1072; width is used as
        // given.
        int videoHeight = (config.height / 16) * 16;

        config.getClass();
        UserDataSync.getInstance();
        ViewUtils.logDebug("IBG-Core", "Custom Video Encoder Config: " + null);

        MediaFormat format =
                MediaFormat.createVideoFormat(
                        MediaFormat.MIMETYPE_VIDEO_AVC,
                        videoWidth,
                        videoHeight
                );

        // Surface color format makes the codec take frames from its input surface, not from input
        // buffers.
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        );

        format.setInteger(MediaFormat.KEY_BIT_RATE, 8_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);

        return format;
    }

    /**
     * Creates the codec's input surface.
     */
    @Override
    public final void configureCodec(MediaCodec codec) {
        // MediaCodec allows this only after configure and before start.
        inputSurface = codec.createInputSurface();
    }

    /**
     * Release all related resources
     */
    @Override
    public final void releaseResources() {
        if (inputSurface != null) {
            inputSurface.release();
            // A repeated call then skips the release.
            inputSurface = null;
        }

        super.releaseResources();
    }
}
