package com.yl.wisdom.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;

/**
 * The user's collection code (收款码). The QR text uses the "key:value" form that the scan screen
 * reads, with the user's id as the payee ("shopid:<UID>"); the id is also shown as text and can
 * be copied.
 */
public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.tv_mycode)
    TextView tvMycode;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("收款码");
        String uid = SPF.getData(this, "UID", "");
        GlideUtils.disPlayRoundWithError(this, SPF.getData(this, "img", ""), ivIcon, R.mipmap.defalut_icon);
        tvName.setText(SPF.getData(this, "name", ""));
        tvMycode.setText(uid);
        // The code is 600 by 600 pixels. If encoding fails, createQRCode returns null and the
        // image view is left empty.
        ivCode.setImageBitmap(createQRCode("shopid:" + uid, 600));
    }

    /**
     * Encodes the text as a black-on-white QR code bitmap of size by size pixels; returns null
     * when the text cannot be encoded.
     */
    private Bitmap createQRCode(String content, int size) {
        try {
            // QRCodeWriter returns a matrix at least size by size, so reading size by size cells
            // below stays in range.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            // One int per pixel: for 600 that is 360,000 ints.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major layout: pixel (10, 2) goes to index 2 * 600 + 10 = 1210 when size
                    // is 600.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because rows are packed with no padding.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 复制收款码
     */
    @OnClick(R.id.ll_copy)
    public void onViewClicked() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the id shown in the text view, not the "shopid:" text inside the QR code.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("code", tvMycode.getText().toString()));
        ToastUtil.show(this, "已复制");
    }
}
