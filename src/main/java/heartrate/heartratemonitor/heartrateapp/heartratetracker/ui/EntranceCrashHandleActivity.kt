/*
 * Shows a non-cancelable dialog saying the program is damaged, with an install button and a
 * feedback button, in the device language. initView first fills the four text fields through
 * localizeMessages and then builds the dialog from them, so the fields must be set before
 * showCrashDialog runs. If building or showing the dialog throws, the localized message is shown
 * as a long Toast instead. The buttons, key events and dismissal are handled by listener objects
 * that are each given this activity.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.app.AlertDialog
import android.widget.Toast
import base.BaseActivity
import com.honor.ctss.tjzj.R
import dialogs.DismissListener
import listeners.KeyListener
import listeners.FeedbackClickListener
import listeners.PositiveClickListener
import locale.AppLocale

class EntranceCrashHandleActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * These four texts are overwritten by localizeMessages before showCrashDialog or the Toast
     * fallback reads them.
     */
    var titleText: String = "";
    var message: String = "";
    var positiveText: String = "";
    var negativeText: String = "";
    var defaultError: String = "Resource Not Found";

    /**
     * Chooses the texts by comparing only the language part of AppLocale.current with each
     * supported AppLocale entry. The branches are tried in order, and the first one that matches
     * wins. Every branch sets all four fields, so calling this again never leaves text from an
     * earlier call.
     */
    fun localizeMessages() {
        val language = AppLocale.current.language
        when {
            // English has its own branch, with the same texts as the else fallback.
            language == AppLocale.ENGLISH.locale.language -> {
                titleText = "Tip";
                message = "Program corrupted, please reinstall the app from Google Play.";
                positiveText = "Install";
                negativeText = "Feedback";
            }

            language == AppLocale.ARABIC.locale.language -> {
                titleText = "\u0646\u0635\u064a\u062d\u0647";
                message = "\u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c \u062a\u0627\u0644\u0641\u060c \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u062a\u062b\u0628\u064a\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 Google Play.";
                positiveText = "\u062a\u062b\u0628\u064a\u062a";
                negativeText = "\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a";
            }

            language == AppLocale.GERMAN.locale.language -> {
                titleText = "Tipp";
                message = "Programm besch\u00e4digt, bitte installieren Sie die Anwendung von Google Play neu.";
                positiveText = "Installieren";
                negativeText = "Feedback";
            }

            language == AppLocale.SPANISH.locale.language -> {
                titleText = "Consejo";
                message = "Programa da\u00f1ado, vuelva a instalar la aplicaci\u00f3n desde Google Play.";
                positiveText = "Instalar";
                negativeText = "Sugerir";
            }

            language == AppLocale.FRENCH.locale.language -> {
                titleText = "Astuce";
                message = "Programme corrompu, s'il vous pla\u00eet r\u00e9installer l'application \u00e0 partir de Google Play.";
                positiveText = "L'installer";
                negativeText = "Avis";
            }

            language == AppLocale.JAPANESE.locale.language -> {
                titleText = "\u30d2\u30f3\u30c8";
                message = "\u30d7\u30ed\u30b0\u30e9\u30e0\u304c\u7834\u640d\u3057\u3066\u3044\u307e\u3059\u3001Google Play\u304b\u3089\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u518d\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
                positiveText = "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb";
                negativeText = "\u30d5\u30a3\u30fc\u30c9\u30d0\u30c3\u30af";
            }

            language == AppLocale.KOREAN.locale.language -> {
                titleText = "\ub3c4\uc6c0\ub9d0";
                message = "\ud504\ub85c\uadf8\ub7a8 \uc190\uc0c1\ub428, \uad6c\uae00 \ud50c\ub808\uc774\uc5d0\uc11c \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc744 \ub2e4\uc2dc \uc124\uce58\ud558\uc2ed\uc2dc\uc624.";
                positiveText = "\uc124\uce58";
                negativeText = "\uc758\uacac";
            }

            language == AppLocale.PORTUGUESE.locale.language -> {
                titleText = "Dica";
                message = "Programa corrompido, reinstale o aplicativo do Google Play.";
                positiveText = "Instalar";
                negativeText = "Opini\u00e3o";
            }

            language == AppLocale.RUSSIAN.locale.language -> {
                titleText = "\u0421\u043e\u0432\u0435\u0442\u044b";
                message = "\u041f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0430 \u0438\u0441\u043f\u043e\u0440\u0447\u0435\u043d\u0430, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0438\u0437 Google Play.";
                positiveText = "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c";
                negativeText = "\u041e\u0431\u0440\u0430\u0442\u043d\u0430\u044f \u0441\u0432\u044f\u0437\u044c";
            }

            language == AppLocale.TURKISH.locale.language -> {
                titleText = "\u0130pucu";
                message = "Program bozuk, l\u00fctfen Google Play'den uygulamay\u0131 tekrar y\u00fckleyin.";
                positiveText = "Y\u00fckle";
                negativeText = "Geri bildirim";
            }

            // This branch also requires the current country to differ from the traditional entry's
            // country; when the countries are equal, evaluation moves on to the next branch, which
            // tests the traditional entry's language.
            language == AppLocale.CHINESE_SIMPLIFIED.locale.language
                    && AppLocale.current.country != AppLocale.CHINESE_TRADITIONAL.locale.country -> {
                titleText = "\u63d0\u793a";
                message = "\u7a0b\u5e8f\u635f\u574f\uff0c\u8bf7\u4eceGoogle Play\u91cd\u65b0\u5b89\u88c5\u5e94\u7528\u7a0b\u5e8f\u3002";
                positiveText = "\u5b89\u88c5";
                negativeText = "\u53cd\u9988";
            }

            // If the simplified and traditional entries share a language code, this branch also
            // catches the simplified language when it comes with the traditional entry's country.
            language == AppLocale.CHINESE_TRADITIONAL.locale.language -> {
                titleText = "\u63d0\u793a";
                message = "\u7a0b\u5f0f\u5df2\u640d\u6bc0\uff0c\u8acb\u5f9e Google Play \u91cd\u65b0\u5b89\u88dd\u61c9\u7528\u7a0b\u5e8f\u3002";
                positiveText = "\u5b89\u88dd";
                negativeText = "\u53cd\u994b";
            }

            language == AppLocale.POLISH.locale.language -> {
                titleText = "Porada";
                message = "Program uszkodzony, nale\u017cy ponownie zainstalowa\u0107 aplikacj\u0119 z Google Play.";
                positiveText = "Instaluj";
                negativeText = "Opini\u0119";
            }

            language == AppLocale.ITALIAN.locale.language -> {
                titleText = "Consiglio";
                message = "Programma corrotto, reinstallare l'app da Google Play.";
                positiveText = "Installa";
                negativeText = "Feedback";
            }

            language == AppLocale.PERSIAN.locale.language -> {
                titleText = "\u062a\u0648\u062c\u0647";
                message = "\u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0631\u0627\u0628 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0646\u0635\u0628 \u0645\u062c\u062f\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 Google Play.";
                positiveText = "\u0646\u0635\u0628";
                negativeText = "\u0628\u0627\u0632\u062e\u0648\u0631\u062f\u06cc";
            }

            language == AppLocale.DUTCH.locale.language -> {
                titleText = "Tips\u00a0van";
                message = "Programma is beschadigd, neem dan opnieuw installeren van de applicatie van Google Play.";
                positiveText = "Installeren";
                negativeText = "Feedback";
            }

            language == AppLocale.INDONESIAN.locale.language -> {
                titleText = "Saran";
                message = "Program rusak, silahkan menginstal ulang aplikasi dari Google Play.";
                positiveText = "Pasang";
                negativeText = "Masukan";
            }

            else -> {
                // Fallback for every language that has no branch of its own.
                titleText = "Tip";
                message = "Program corrupted, please reinstall the app from Google Play.";
                positiveText = "Install";
                negativeText = "Feedback";
            }
        };
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_entrance_crash_handle;
    }

    override fun initView() {
        // localizeMessages must run first; otherwise the dialog and the Toast would read the
        // initial field values.
        localizeMessages()
        // Throwable is caught, not just Exception, so errors raised while building or showing the
        // dialog also fall back to the Toast.
        try {
            showCrashDialog();
        } catch (e: Throwable) {
            // 弹窗失败时用Toast提示
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The builder receives all texts and listeners before show(). setCancelable(false) stops the
     * back key and outside taps from closing the dialog, so it closes only through its buttons or
     * code.
     */
    fun showCrashDialog() {
        val dialog = AlertDialog.Builder(this);
        dialog.setTitle(titleText);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        // The positive button goes to PositiveClickListener and the negative one to
        // FeedbackClickListener; each listener holds this activity.
        dialog.setPositiveButton(positiveText, PositiveClickListener(this));
        dialog.setNegativeButton(negativeText, FeedbackClickListener(this));
        // KeyListener receives key events sent to the dialog while it is showing, including the
        // back key that no longer cancels it.
        dialog.setOnKeyListener(KeyListener(this));
        // DismissListener gets this activity and the code 1, and it runs whenever the dialog is
        // dismissed, whether by a button or from code.
        dialog.setOnDismissListener(DismissListener(this, 1));
        dialog.create();
        dialog.show();
    }


}
