/*
 * Builds a scrollable window listing every alarm read through the DAO, each as a row with its
 * description on the left and its help text in a small scroll pane on the right, under a bold
 * header row. All panels use null layouts, so each row is placed by hand at the running y offset
 * posicaoCriacaoPanel, and the content panel's preferred height follows that offset so the outer
 * scroll pane can scroll. Each row and its children get names ("0" for the header, then "1", "2"…
 * with "P", "S" and "L" prefixes), which formComponentResized uses to find each row and stretch it
 * to the window width. initComponents must run first, because the row builders add to
 * painelPrincipal and revalidate scrollPrincipal.
 */
package rennevia.interfaceusuario;

import rennevia.dao.AlarmeDAO;
import rennevia.dominio.Alarme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import jgrid.main.JGrid;

/**
 * Descricao: Classe que exibe as descricoes de alarmes cadastradas
 * no banco de dados.
 */
public class FrameAjudaDescricaoAlarmes extends JFrame {
    private JGrid grid;
    private AlarmeDAO alarmeDAO;
    /**
     * Posicao atual do panel
     */
    private int posicaoCriacaoPanel;

    /**
     * Negative gap between alarm rows: each 100 px row advances the offset by only 95, so
     * neighbouring rows overlap by 5 px and their etched borders meet.
     */
    private final int valorEspacamento = -5;
    /**
     * Controla o total de linhas criadas
     */
    private int totalLinhas = 1;


    /**
     * Painel principal
     */
    private JPanel painelPrincipal;

    /**
     * Scroll principal
     */
    private JScrollPane scrollPrincipal;

    /**
     * Construct
     */
    public FrameAjudaDescricaoAlarmes() {
        // Creates painelPrincipal and scrollPrincipal and registers the resize listener, so it
        // must come before any row is built below.
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/alert1.png")));
        setTitle("PowerSups One: Descrição de Alarmes");
        setSize(800, 600);

        painelPrincipal.setBackground(Color.WHITE);
        painelPrincipal.setLayout(null);
        // Rows start at the top of the content panel; the header takes y = 0.
        posicaoCriacaoPanel = 0;
        recuperaInformacoesTelaAjuda();
        painelPrincipal.setVisible(true);

    }

    /**
     * Recuepra as informacoes para a criacao da tabela
     */
    private void recuperaInformacoesTelaAjuda() {
        alarmeDAO = new AlarmeDAO();
        // Every row is built here, once, when the frame is constructed; an empty list leaves only
        // the header row.
        List<Alarme> lista = alarmeDAO.ConsultarTodos(Alarme.class);
        criaPainelCabecalho();

        // The 1-based counter becomes each row's name, so row i is also the i-th child of
        // painelPrincipal after the header; formComponentResized relies on that match.
        int indiceAlarme = 1;
        for (Alarme itemLista : lista) {
            itemLista.getDescricao();
            itemLista.getAjuda();

            criarPainelAlarme(itemLista.getDescricao(), itemLista.getAjuda(), Integer.toString(indiceAlarme));
            indiceAlarme++;
        }
    }

    /**
     * Cria o header dos panels de alarmes
     */
    private void criaPainelCabecalho() {
        int tamanhoPainel = 35;

        JPanel novoPainel = new JPanel();
        novoPainel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        novoPainel.setBackground(Color.WHITE);
        // The header width is the frame width at the time it is built; formComponentResized later
        // resets it to the current width.
        novoPainel.setSize(new Dimension(getWidth(), 50));
        novoPainel.setLocation(0, posicaoCriacaoPanel);
        novoPainel.setLayout(null);
        // Name "0" marks this panel as the header for formComponentResized, which checks it before
        // resizing child index 1 (panelAjuda).
        novoPainel.setName("0");

        Font fonteBold = new Font("Tahoma", Font.BOLD, 12);

        JPanel painelDescricao = new JPanel();
        painelDescricao.setSize(new Dimension(220, tamanhoPainel));
        painelDescricao.setLayout(null);
        painelDescricao.setLocation(10, 10);
        painelDescricao.setBackground(Color.WHITE);
        painelDescricao.setName("P0");
        novoPainel.add(painelDescricao);

        JLabel textoDescricao = new JLabel("Alarme", JLabel.CENTER);
        textoDescricao.setFont(fonteBold);
        textoDescricao.setSize(new Dimension(painelDescricao.getWidth() - 10, painelDescricao.getHeight() - 10));
        painelDescricao.add(textoDescricao);


        JPanel panelAjuda = new JPanel();
        panelAjuda.setSize(new Dimension(500, tamanhoPainel));
        panelAjuda.setOpaque(true);
        panelAjuda.setAutoscrolls(true);
        panelAjuda.setBackground(Color.WHITE);
        panelAjuda.setLocation(painelDescricao.getX() + painelDescricao.getWidth() + 10, 10);
        panelAjuda.setName("S0");

        novoPainel.add(panelAjuda);

        JLabel textoAjuda = new JLabel();
        textoAjuda.setFont(fonteBold);
        textoAjuda.setBackground(Color.WHITE);
        textoAjuda.setVerticalAlignment(SwingConstants.TOP);
        textoAjuda.setOpaque(true);
        textoAjuda.setName("L0");
        textoAjuda.setSize(new Dimension(panelAjuda.getWidth() - 50, panelAjuda.getHeight() - 5));
        textoAjuda.setText("Descrição");
        panelAjuda.add(textoAjuda);

        // The header is 50 px high with a 5 px gap, so the first alarm row starts at y = 0 + 50 +
        // 5 = 55.
        posicaoCriacaoPanel = posicaoCriacaoPanel + novoPainel.getHeight() + 5;

        painelPrincipal.add(novoPainel);

        painelPrincipal.revalidate();
        scrollPrincipal.revalidate();
        totalLinhas++;
    }


    /**
     * Cria um painel
     *
     * @param descricao            - Descricao do alarme
     * @param ajuda                - Ajuda do alarme
     * @param identificadorElemento -Identificador do panel do alarme
     */
    private void criarPainelAlarme(String descricao, String ajuda, String identificadorElemento) {

        int tamanhoPainel = 75;

        Font fonteBold = new Font("Tahoma", Font.BOLD, 12);
        Font fonte = new Font("Tahoma", Font.PLAIN, 12);

        JPanel novoPainel = new JPanel();
        novoPainel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        // Rows are 100 px high; the 75 px inner panels sit 10 px from the top, inside that height.
        novoPainel.setSize(new Dimension(getWidth(), 100));
        novoPainel.setBackground(Color.WHITE);
        novoPainel.setLocation(0, posicaoCriacaoPanel);
        novoPainel.setLayout(null);
        novoPainel.setName(identificadorElemento);

        JPanel painelDescricao = new JPanel();
        novoPainel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        painelDescricao.setSize(new Dimension(220, tamanhoPainel));
        painelDescricao.setLayout(null);
        painelDescricao.setLocation(10, 10);
        painelDescricao.setBackground(Color.WHITE);
        painelDescricao.setName("P" + identificadorElemento);
        novoPainel.add(painelDescricao);

        JLabel textoDescricao = new JLabel();
        textoDescricao.setFont(fonteBold);
        // The HTML wrapper lets a long description wrap inside the fixed-width label, and the
        // leading line break pushes the text down one line within the panel.
        textoDescricao.setText("<html><br>" + descricao + "</html>");
        textoDescricao.setSize(new Dimension(painelDescricao.getWidth() - 10, painelDescricao.getHeight() - 10));
        painelDescricao.add(textoDescricao);


        // The help text sits in its own scroll pane, so help longer than the 75 px box can still
        // be read.
        JScrollPane scrollAjuda = new JScrollPane();
        scrollAjuda.setSize(new Dimension(500, tamanhoPainel));
        scrollAjuda.setOpaque(true);
        scrollAjuda.setLocation(painelDescricao.getX() + painelDescricao.getWidth() + 10, 10);
        scrollAjuda.setName("S" + identificadorElemento);

        novoPainel.add(scrollAjuda);

        JLabel textoAjuda = new JLabel();
        textoAjuda.setFont(fonte);
        textoAjuda.setBackground(Color.WHITE);
        textoAjuda.setVerticalAlignment(SwingConstants.TOP);
        textoAjuda.setOpaque(true);
        textoAjuda.setName("L" + identificadorElemento);
        textoAjuda.setSize(new Dimension(scrollAjuda.getWidth() - 50, scrollAjuda.getHeight() - 5));
        // HTML makes the help text wrap to the label width instead of running past it on one line.
        textoAjuda.setText("<html>" + ajuda + "</html>");
        scrollAjuda.setViewportView(textoAjuda);

        // Example: the first row at y = 55 moves the offset to 55 + 100 − 5 = 150, the second row
        // starts there, and the offset then becomes 245.
        posicaoCriacaoPanel = posicaoCriacaoPanel + novoPainel.getHeight() + valorEspacamento;

        painelPrincipal.add(novoPainel);

        // The first row gets a fixed preferred height of 100; later rows use the updated offset,
        // e.g. 245 after the second row, so the outer scroll bar covers every row.
        if (Integer.parseInt(identificadorElemento) == 1) {
            painelPrincipal.setPreferredSize(new Dimension(780, 100));
        } else {
            painelPrincipal.setPreferredSize(new Dimension(780, posicaoCriacaoPanel));
        }

        painelPrincipal.revalidate();
        scrollPrincipal.revalidate();
        totalLinhas++;
    }


    /**
     * Formulario de ajuda (evento de redimensionamento)
     *
     * @param evt evento
     */
    private void formComponentResized(ComponentEvent evt) {

        // Child 0 is always the header, because criaPainelCabecalho runs before any alarm row is
        // added.
        JComponent cabecalho = (JComponent) painelPrincipal.getComponent(0);
        cabecalho.setSize(getWidth() - 30, 60);


        if (cabecalho.getName() != null && cabecalho.getName().equals("0")) {
            // Atualiza as propriedades do panel de ajuda
            JComponent filho = (JComponent) cabecalho.getComponent(1);
            filho.setSize(new Dimension(cabecalho.getWidth() - 250, 35));
        }

        // Starts at 1 to skip the header; a row is resized only when its name equals its index,
        // which holds because rows were named in the order they were added.
        for (int i = 1; i < painelPrincipal.getComponentCount(); i++) {
            JComponent comp = (JComponent) painelPrincipal.getComponent(i);

            if (comp.getName() != null) {
                if (comp.getName().equals(Integer.toString(i))) {
                    comp.setSize(getWidth() - 30, 100);

                    // Atualiza as propriedades do scroll de ajuda
                    JComponent filho = (JComponent) comp.getComponent(1);
                    if (filho.getName().equals("S" + i)) {
                        // Leaves 250 px for the 220 px description panel and the margins on its
                        // left.
                        filho.setSize(new Dimension(comp.getWidth() - 250, 75));
                        filho.revalidate();

                        // Atualiza as propriedades do texto de ajuda
                        JScrollPane scroll = (JScrollPane) filho;
                        // The help label is the viewport's only child, as set by setViewportView.
                        JComponent neto = (JComponent) scroll.getViewport().getComponent(0);
                        if (neto.getName().equals("L" + i)) {
                            // A preferred size is set here, unlike the setSize used at creation,
                            // so the scroll pane's viewport picks up the new label size when it
                            // lays itself out again.
                            neto.setPreferredSize(new Dimension(filho.getWidth() - 50, 90));
                            neto.revalidate();
                        }
                    }
                    painelPrincipal.repaint();
                    painelPrincipal.revalidate();
                }
            }
        }
    }

    /**
     * Formulario de ajuda
     */
    private void initComponents() {
        scrollPrincipal = new javax.swing.JScrollPane();
        painelPrincipal = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(850, 600));
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });
        // The line-axis box layout lets scrollPrincipal take the content pane's size as the window
        // is resized.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        scrollPrincipal.setMinimumSize(new java.awt.Dimension(800, 600));
        scrollPrincipal.setPreferredSize(new java.awt.Dimension(800, 600));

        painelPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        painelPrincipal.setLayout(null);
        // painelPrincipal becomes the scrolled view; its preferred size, set as rows are added,
        // decides how far it scrolls.
        scrollPrincipal.setViewportView(painelPrincipal);

        getContentPane().add(scrollPrincipal);

        pack();
        setLocationRelativeTo(null);
    }


    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Uses Nimbus only if it is installed; otherwise the loop ends and the default look
            // and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A failure to load the look and feel is only logged; the frame still opens with the
            // current look and feel.
            java.util.logging.Logger.getLogger(FrameAjudaDescricaoAlarmes.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameAjudaDescricaoAlarmes.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameAjudaDescricaoAlarmes.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameAjudaDescricaoAlarmes.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the frame */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built and shown on the event dispatch thread.
                new FrameAjudaDescricaoAlarmes().setVisible(true);
            }
        });
    }


}
