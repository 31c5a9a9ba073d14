/*
 * Presenter for a contact-us form that sends a question, optionally with one attachment, through
 * CustomerQuestionSender, which reports back through onSuccess or onError. setAttachment stores
 * image or document attachments, rejects documents over 2 MiB, and copies accepted documents into
 * cacheDir/attachment off the main thread. When the app is not in demo mode, send converts the
 * attachment to Base64 on the scheduler's context and then passes it with its MIME type to the
 * sender. Images are decoded, rotated from EXIF and re-encoded as JPEG under 2 MiB, while
 * documents are read raw. accountNumber and cacheDir are lateinit, so they must be assigned before
 * send and before a document is accepted.
 */
package nz.co.alvorio.android.ui.contactus

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import app.analytics.AnalyticsTracker
import app.crashreporting.CrashReporter
import app.presenter.CustomerQuestionSender
import app.schedulers.ImmediateSchedulerSource
import app.schedulers.SchedulerSource
import app.core.state.ApplicationState
import app.contactus.di.ContactUsView
import app.ui.util.Dialogs
import au.com.koganenergy.android.app.R
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.alvorio.android.model.Attachment
import nz.co.alvorio.android.model.TestableAnnotation

@TestableAnnotation
class ContactUsMessagePresenter(
  val view: ContactUsView,
  private val state: ApplicationState,
  private val postQuestionInteractor: CustomerQuestionSender,
  val analytics: AnalyticsTracker,
  private val crashReporting: CrashReporter,
  private val dispatchers: SchedulerSource = ImmediateSchedulerSource(),
) : CoroutineScope, CustomerQuestionSender.QuestionCallback {

  companion object {
    /**
     * Exposes the array to Java callers as a plain static field rather than through a companion
     * getter.
     */
    @JvmField
    val SUPPORTED_MIME_TYPES = arrayOf("image/png", "image/jpeg", "application/pdf")
  }

  /**
   * Launched coroutines start on the main thread, so view calls run there, and blocking work moves
   * off it through withContext(dispatchers.getScheduler()).
   */
  override val coroutineContext: CoroutineContext = Dispatchers.Main

  /**
   * Read by both sendQuestion calls in send, and reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var accountNumber: String

  lateinit var cacheDir: File

  /**
   * Assigned only by setAttachment, and when it is non-null send encodes and uploads it.
   */
  internal var attachment: Attachment? = null
  var attachmentUri: Uri? = null
  /**
   * Read by refreshAttachmentState alongside attachment to choose which view state is shown.
   */
  var hasPendingAttachment: Boolean = false

  /**
   * Holds the job most recently started by send or setAttachment, and cancelSend cancels and
   * clears it.
   */
  private var sendJob: Job? = null


  override fun onError(e: Throwable) {
    view.showSending()

    view.showFileChooser()
  }

  override fun onSuccess() {
    this.view.showEmptyState()
  }

  /**
   * With an attachment already set, the listener goes to the view; otherwise its negative action
   * runs at once.
   */
  fun requestAttachment(listener: Dialogs.DialogButtonListener) {
    if (attachment != null) {
      view.setAttachmentOptionsListener(listener)
    }
    else {
      listener.onNegative(null)
    }
  }

  fun createCameraIntent(context: Context): Intent? {
    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // resolveActivity returns null when no installed app handles image capture, so callers get
    // null instead of an intent that cannot start.
    return if (cameraIntent.resolveActivity(context.packageManager) == null) {
      null
    } else {
      cameraIntent
    }
  }

  fun send(contentResolver: ContentResolver, question: String) {
    if (!state.isDemoMode()) {
      sendJob = launch {
        view.clearMessageForm()

        if (attachment != null) {
          // The block's last expression, a Base64 string or null, becomes data.
          val data = withContext(dispatchers.getScheduler()) {
            val uri = attachment?.uri

            attachment?.let {
              analytics.setUserType(it.type.analyticsMessage)

              when(it.type) {
                Attachment.Type.IMAGE -> {
                  val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                  var imageBytes: ByteArray? = null

                  bitmap?.let {
                    var updatedBitmap = it

                    val stream = ByteArrayOutputStream()
                    // Correct the image orientation from its EXIF data
                    try {
                      // The orientation is read from a second stream, and if it cannot be opened
                      // or read, the IOException is caught and the bitmap is used unrotated.
                      contentResolver.openInputStream(uri!!)?.use {
                        val exif = ExifInterface(it)

                        val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                        // Only the three rotation tags are applied, so mirrored or transposed
                        // orientations pass through unchanged.
                        updatedBitmap = when (rotation) {
                          ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(updatedBitmap, 180)
                          ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(updatedBitmap, 90)
                          ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(updatedBitmap, 270)
                          else -> updatedBitmap
                        }
                      }
                    } catch (e: IOException) {
                      // Ignore, this is just for fixing the image orientation issue
                    }
                    var quality = 100

                    updatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)

                    val size = stream.size()
                    //If larger than 2MB reduce factor until under the set limit.
                    while (stream.size() > 2097152) {
                      // Resetting before each compress makes stream.size() measure only the latest
                      // encoding.
                      stream.reset()
                      quality -= 5
                      updatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    }
                    imageBytes = stream.toByteArray()
                  }
                  imageBytes?.let {
                    // Base64.DEFAULT wraps the output into lines, and this value is what the IMAGE
                    // branch returns.
                    Base64.encodeToString(imageBytes, Base64.DEFAULT)
                  }
                }
                Attachment.Type.DOCUMENT -> {
                  // The file is sent as is, so its MIME type comes from the attachment rather than
                  // from re-encoding.
                  contentResolver.openInputStream(uri!!)?.use {
                    val bytes = it.readBytes()
                    Base64.encodeToString(bytes, Base64.DEFAULT)
                  }
                }
                else -> null
              }
            }
          }

          // data is null when the bitmap or stream could not be produced or the type is neither
          // IMAGE nor DOCUMENT, which leads to the error dialog below.
          data?.run {
            val mimeType = attachment!!.let {
              // Images are always re-encoded as JPEG above, so their original MIME type is
              // replaced.
              if (it.type == Attachment.Type.IMAGE) "image/jpeg" else it.mimeType
            }

            postQuestionInteractor.sendQuestion(
              accountNumber,
              question,
              true,
              data,
              mimeType,
              this@ContactUsMessagePresenter
            )
          } ?: run {
            view.showSending()
            view.showErrorDialog(R.string.contact_us_invalid_attachment_title, R.string.contact_us_invalid_attachment_message)
            analytics.setUserType("Attachment failed because of unsupported file type")
          }
        }
        else {
          analytics.setUserType("Message sent without attachment")

          postQuestionInteractor.sendQuestion(
            accountNumber,
            question,
            true,
            null,
            null,
            this@ContactUsMessagePresenter
          )
        }
      }
    }
    else {
      // In demo mode nothing is sent and the form only stops loading.
      view.hideLoading()
    }
  }

  fun setAttachment(contentResolver: ContentResolver, attachment: Attachment) {
    when(attachment.type){

      Attachment.Type.IMAGE -> {
        this.attachment = attachment

        refreshAttachmentState()

        view.showPhotoPreview(attachment.uri)
      }

      Attachment.Type.DOCUMENT -> {
        // Documents use the same 2 MiB limit that send applies to compressed images.
        if(attachment.fileSize > 2097152) {
          analytics.setUserType("Attachment failed because document is over size limit")
          view.showErrorDialog(R.string.contact_us_document_too_big_title, R.string.contact_us_document_too_big_message)
        }
        else {
          this.attachment = attachment

          refreshAttachmentState()

          // The copy runs inside sendJob, so cancelSend also stops it.
          sendJob = launch {
            view.clearMessageForm()

            withContext(dispatchers.getScheduler()) {
              val fullPath = try {
                contentResolver.openInputStream(attachment.uri)?.use { stream ->
                  val folder = File(cacheDir, "attachment/")

                  if (folder.exists() || folder.mkdirs()) {
                    // Taking .name keeps only the last path component of the provider's display
                    // name.
                    val fileName = File(contentResolver.getContentFileName(attachment.uri)).name
                    val file = "${folder.absolutePath}/$fileName"

                    // The canonical-path check refuses names such as "..", whose resolved path is
                    // not below the attachment folder.
                    if (isInsideFolder(folder, File(file))) {
                      FileOutputStream(file).use {
                        stream.copyToOutputStream(it)
                      }

                      file
                    }
                    else {
                      stream.close()
                      null
                    }
                  }
                  else {
                    // The folder could not be created
                    stream.close()
                    null
                  }


                }
              } catch (e: NullPointerException) {
                null
              }

              // fullPath stays null when the stream could not be opened or the target path was
              // refused.
              attachment.fullPath = fullPath
            }

            // These calls run back on the main thread after withContext returns.
            view.addAttachment(attachment)
            view.showSending()
          }
        }
      }

      else -> crashReporting.recordException(Throwable("Unknown attachment type"))
    }
  }

  /**
   * The sender's subscription is unsubscribed and the coroutine is cancelled, which covers both an
   * in-flight upload and an ongoing encode or copy.
   */
  fun cancelSend() {
    postQuestionInteractor.run {
      if (!subscription.isUnsubscribed) {
        subscription.unsubscribe()
      }
    }

    sendJob?.cancel()
    sendJob = null

    view.showSending()
  }

  fun refreshAttachmentState() {
    // Switch between states depending on whether we have an attachment or not.
    if (attachment == null && !hasPendingAttachment) {
      this.view.showSuccessMessage()
    }
    else {
      this.view.showRetryPrompt()
    }
  }

  /**
   * Appending the separator keeps a sibling such as "attachment2" from matching the prefix of
   * "attachment".
   */
  private fun isInsideFolder(folder: File, file: File): Boolean =
    file.canonicalPath.startsWith(folder.canonicalPath + File.separator)

  // Display name of the content, or an empty string when it can't be read.
  private fun ContentResolver.getContentFileName(uri: Uri): String =
    query(uri, null, null, null, null, null).use { cursor ->
      if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
        // The column index is checked for being non-negative first, because getColumnIndex returns
        // -1 when the provider has no display-name column.
        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
      } else {
        ""
      }
    }

  // Copies the whole stream into the output, then flushes and closes the output.
  private fun InputStream.copyToOutputStream(output: OutputStream) {
    val buffer = ByteArray(1024)
    while (true) {
      val read = read(buffer)
      // read returns -1 at end of stream, which ends the loop.
      if (read <= 0) {
        break
      }
      output.write(buffer, 0, read)
    }
    output.flush()
    // The output is closed here, and the caller's use block then closes the same stream again.
    output.close()
  }
}
