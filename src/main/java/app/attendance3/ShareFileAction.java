/*
 * Shares the spreadsheet the admin view model has prepared. When getShareUri returns a URI, invoke
 * builds a SEND intent for an xlsx file, grants read access to that URI, opens the system chooser
 * and then clears the view model's result. With no URI it does nothing.
 */
package app.attendance3;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareFileAction implements Function0 {
    public final int kind;
    public final AdminViewModel viewModel;
    public final Context context;

    public ShareFileAction(AdminViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * The two kinds differ only in the chooser title.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Uri shareUri = viewModel.getShareUri();
                // A null URI means no share happens and clearResult is not called, so the view
                // model is left untouched.
                if (shareUri != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    // The read grant covers the URIs the intent carries, here shareUri set both as
                    // the stream extra and as the clip data.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setClipData(ClipData.newRawUri("Informe TempoApp", shareUri));
                    try {
                        context.startActivity(Intent.createChooser(intent, "Compartir fichajes"));
                    } catch (ActivityNotFoundException e) {
                        viewModel.showNoShareTargetsError();
                    }
                    viewModel.clearResult();
                }
                break;
            default:
                Uri shareUri2 = viewModel.getShareUri();
                if (shareUri2 != null) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    intent2.putExtra("android.intent.extra.STREAM", shareUri2);
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.setClipData(ClipData.newRawUri("Informe TempoApp", shareUri2));
                    try {
                        context.startActivity(Intent.createChooser(intent2, "Compartir Excel"));
                    } catch (ActivityNotFoundException e2) {
                        viewModel.showNoShareTargetsError();
                    }
                    viewModel.clearResult();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
