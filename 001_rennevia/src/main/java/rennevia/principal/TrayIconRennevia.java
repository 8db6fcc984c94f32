package rennevia.principal;

import rennevia.interfaceusuario.FrameSupervisao;
import rennevia.util.AppInfo;

import java.awt.AWTException;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;

import javax.swing.SwingUtilities;

/**
 * Last step of the start: a system-tray icon whose menu opens the supervision window (one
 * instance, shown again on each open) and exits. Where the desktop has no system tray, the
 * supervision window is opened directly.
 */
public class TrayIconRennevia {

    private static FrameSupervisao telaSupervisao = null;

    public static void iniciar() {
        if (!SystemTray.isSupported()) {
            AbrirSupervisao();
            return;
        }

        MenuItem itemAbrir = new MenuItem("Supervisão");
        itemAbrir.addActionListener(e -> AbrirSupervisao());
        MenuItem itemSair = new MenuItem("Sair");
        itemSair.addActionListener(e -> System.exit(0));

        PopupMenu menu = new PopupMenu();
        menu.add(itemAbrir);
        menu.addSeparator();
        menu.add(itemSair);

        TrayIcon trayIcon = new TrayIcon(Toolkit.getDefaultToolkit().getImage(
                TrayIconRennevia.class.getResource("/rennevia/imagens/aplicacao/favicon.png")), AppInfo.DESCRICAO_APP, menu);
        trayIcon.setImageAutoSize(true);
        // Double-click on the icon opens the window as well.
        trayIcon.addActionListener(e -> AbrirSupervisao());

        try {
            SystemTray.getSystemTray().add(trayIcon);
        } catch (AWTException e) {
            // Supported but no tray to take the icon: fall back to the window.
            System.out.println("[PWSO] Bandeja do sistema indisponível. " + e.getMessage());
            AbrirSupervisao();
        }
    }

    /**
     * Builds the supervision window on the first call and shows the same one on later calls.
     */
    private static void AbrirSupervisao() {
        SwingUtilities.invokeLater(() -> {
            if (telaSupervisao == null) {
                telaSupervisao = new FrameSupervisao();
            }
            telaSupervisao.setVisible(true);
            telaSupervisao.setExtendedState(telaSupervisao.getExtendedState() & ~Frame.ICONIFIED);
            telaSupervisao.toFront();
        });
    }
}
