/*
 * Gives access to the enter and exit popups and the resume and enter-skip materials, plus clear
 * and an enabled flag.
 */
package app.monitor;

import com.daltedex.business.func.material.enterskip.EnterSkipMaterial;
import com.daltedex.business.func.material.resume.ResumeMaterial;

/**
 * The app's popups as bbase's components hold them.
 */
public interface PopupComponent {
    void clear();

    EnterPopup getEnterPopup();

    ExitPopup getExitPopup();

    ResumeMaterial getResumeMaterial();

    EnterSkipMaterial getEnterSkipMaterial();

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
