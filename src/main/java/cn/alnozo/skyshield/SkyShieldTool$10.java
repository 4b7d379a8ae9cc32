package cn.alnozo.skyshield;

/**
 * The route-check outcome as DomainRequestManager$1 reports it. Every
 * DomainRequestManager.DomainCheckCallback is one of these.
 */
interface SkyShieldTool$10 {
    void onFailed();

    void onSuccess(String route);
}
