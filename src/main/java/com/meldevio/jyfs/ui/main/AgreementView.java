/*
 * Centered consent popup that presents the user agreement and privacy policy. onCreate parses an
 * HTML notice and swaps each link span for a ClickableSpan that opens its URL in WebActivity. It
 * then wires the buttons: accepting stores the "privacy" preference key, calls the optional
 * listener and dismisses the popup. Declining exits the app.
 */
package com.meldevio.jyfs.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.ui.web.WebActivity;

import me.goldze.mvvmhabit.utils.SPUtils;

public class AgreementView extends CenterPopupView {


    private TextView contentView, okBtn, cancelBtn;
    private AgreementOkListener okListener;

    public AgreementView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.content);
        okBtn = findViewById(R.id.ok_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        // Both anchor hrefs are built from Constant.HTTP_ROOT. Html.fromHtml turns each anchor
        // into a URLSpan covering its link text.
        String html = "欢迎使用“举一反三”!我们非常重视您的个人信息和隐私保护。在您使用“举一反三”服务之前，请仔细阅读<a href=\""+ Constant.HTTP_ROOT+"agreement\" style=\"color:#337FE5;\">《用户协议》</a>和<a href=\""+ Constant.HTTP_ROOT+"privacy\" style=\"color:#337FE5;\">《隐私政策》</a>，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。\n如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。";

        Spanned spanned = Html.fromHtml(html);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);


        // Spans are read from the builder rather than the original Spanned, so setLinkClickable
        // edits the same object that is later set on the TextView.
        URLSpan[] currentSpans = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);


        for (URLSpan span : currentSpans) {
            setLinkClickable(stringBuilder, span);
        }

        contentView.setText(stringBuilder);

        // Without LinkMovementMethod, the TextView would not pass taps on to its ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        okBtn.setOnClickListener(view -> {
            // Any stored value counts as consent, because AuthActivity only checks whether the key
            // exists.
            SPUtils.getInstance().put("privacy", "OK");
            if (okListener!=null)
                okListener.onOk();
            dismiss();
        });

        cancelBtn.setOnClickListener(view -> AppUtils.exitApp());
    }


    public void setOkListener(AgreementOkListener okListener) {
        this.okListener = okListener;
    }

    interface AgreementOkListener{
        void onOk();
    }

    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // Start, end and flags are captured before the URLSpan is removed, so the replacement span
        // covers exactly the same text with the same span behaviour.
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", urlSpan.getURL());
                getContext().startActivity(intent);
            }
        };
        // a tap runs only the first span at its place, which would be the URLSpan (external browser)
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_agreement;
    }
}
