/*
 * Shows a QR code built from the wizard settings. The text has five lines: a fixed header, the
 * chosen label, the chosen value, the draft token and an environment label, each ending in a
 * newline. It is encoded with ZXing into a square bitmap as wide as the screen's shorter side and
 * set on the image view. An encoding failure sets a null bitmap, leaving the image empty.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.swagger.dmh.R;

import java.util.EnumMap;

import javax.inject.Inject;

import ru.quadenex.videocomfort.LoadingScreen;
import unnamed.ServerConfig;

public class QRCodeFragment extends WizardFragment implements LoadingScreen {

    @Inject ServerConfig buildConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558694, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClickHandler(view.findViewById(R.id.back));

        ImageView imageView = view.findViewById(R.id.image);
        // Layouts without the image view skip encoding entirely.
        if (imageView != null) {
            // System display metrics give the full screen size, so on a 1080x2340 screen the code
            // is requested at 1080 by 1080 pixels.
            DisplayMetrics ds = Resources.getSystem().getDisplayMetrics();
            int size = Math.min(ds.widthPixels, ds.heightPixels);

            String qrCodeText = buildQrText();
            Bitmap qrCode = encodeQrCode(qrCodeText, size, size);
            imageView.setImageBitmap(qrCode);
        }
    }

    private String buildQrText() {
        String env;
        // The three known non-production names map to themselves. Both prod and any unknown name
        // give an empty label.
        switch (buildConfig.getEnvironmentName()) {
            case "demo":
                env = "demo"; break;
            case "staging":
                env = "staging"; break;
            case "p1":
                env = "p1"; break;
            case "prod":
                // production carries no environment label
                env = ""; break;
            default:
                env = "";
        }

        // When env is empty, the text ends with the token followed by two newlines in a row.
        return String.format("VCMFRT\n%s\n%s\n%s\n%s\n", wizardSettings.choice.label,
                wizardSettings.choice.value, wizardSettings.draft.token, env
        );
    }

    private static Bitmap encodeQrCode(String contents, int width, int height) {
        Bitmap bitmap;
        try {
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // A zero margin drops the quiet zone, so the modules fill the whole bitmap. UTF-8 lets
            // non-ASCII labels be encoded.
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // ZXing scales the modules up to the requested size, so the matrix comes back at least
            // width by height. The loops below use its actual size.
            BitMatrix result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width,
                    height, hints);
            int widthInPixels = result.getWidth();
            int heightInPixels = result.getHeight();
            int[] pixels = new int[widthInPixels * heightInPixels];
            for (int y = 0; y < heightInPixels; y++) {
                int offset = y * widthInPixels;
                for (int x = 0; x < widthInPixels; x++) {
                    // Set modules become opaque black and the rest opaque white, stored row by row
                    // at index y * width + x.
                    pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }

            bitmap = Bitmap.createBitmap(widthInPixels, heightInPixels, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthInPixels, 0, 0, widthInPixels, heightInPixels);
        } catch (WriterException | IllegalArgumentException error) {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public String getScreenName() {
        return "wf-step4";
    }
}
