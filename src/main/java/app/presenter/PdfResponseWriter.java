/*
 * Saves a Retrofit response body as <invoiceId>.pdf inside the presenter's pdfFile directory and
 * returns that File, for use as an Rx map step. The blocking copy runs on whatever thread the
 * stream calls it on.
 */
package app.presenter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.client.Response;

import rx.functions.Func1;

/**
 * Writes the PDF response body to a file.
 */
public final class PdfResponseWriter implements Func1 {
    public final PostLegacyCredentialsPresenter downloader;
    public final int invoiceId;

    public PdfResponseWriter(PostLegacyCredentialsPresenter downloader, int invoiceId) {
        this.downloader = downloader;
        this.invoiceId = invoiceId;
    }

    @Override
    public final Object call(Object obj) {
        PostLegacyCredentialsPresenter pdfDownloader = this.downloader;
        int i = this.invoiceId;
        Response pdfResponse = (Response) obj;
        // mkdir creates one directory level only; if it fails, opening the output stream throws an
        // IOException, which is handled below.
        if (!pdfDownloader.pdfFile.exists()) {
            pdfDownloader.pdfFile.mkdir();
        }
        File file = new File(pdfDownloader.pdfFile, i + ".pdf");
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(pdfResponse.getBody().in());
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Copies in 1 KB chunks until read returns -1; a 2,500-byte body takes writes of 1024,
            // 1024 and 452 bytes.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(bArr, 0, 1024);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.close();
        } catch (IOException e) {
            // Removes the partial file, then rethrows unchecked so the Rx stream reports it as an
            // error.
            file.delete();
            throw new RuntimeException(e);
        }
        return file;
    }
}
