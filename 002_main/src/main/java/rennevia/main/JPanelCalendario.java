package rennevia.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Calendário de um mês: o usuário troca o mês pelas setas e escolhe um dia com um clique. O painel
 * ajusta o próprio tamanho, por isso pode ser posto num layout nulo só com setLocation.
 * A data escolhida sai de getData() no formato "dd/MM/yyyy".
 */
public class JPanelCalendario extends JPanel {

    private static final String[] MESES = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho",
        "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
    private static final String[] DIAS_SEMANA = {"D", "S", "T", "Q", "Q", "S", "S"};

    /** Data escolhida (sem hora). */
    private GregorianCalendar data;
    /** Primeiro dia do mês exibido. */
    private final GregorianCalendar mesExibido = new GregorianCalendar();

    private final JLabel lblMes = new JLabel("", SwingConstants.CENTER);
    private final JButton[] botoesDias = new JButton[42];
    private final Color corFundoDia;

    public JPanelCalendario() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        setBackground(Color.WHITE);

        Font fonte = new Font(Font.SANS_SERIF, Font.PLAIN, 11);

        JButton btAnterior = criarBotao("<", fonte);
        btAnterior.addActionListener(e -> MudarMes(-1));
        JButton btProximo = criarBotao(">", fonte);
        btProximo.addActionListener(e -> MudarMes(1));
        lblMes.setFont(fonte.deriveFont(Font.BOLD));

        JPanel cabecalho = new JPanel(new BorderLayout());
        cabecalho.setOpaque(false);
        cabecalho.add(btAnterior, BorderLayout.WEST);
        cabecalho.add(lblMes, BorderLayout.CENTER);
        cabecalho.add(btProximo, BorderLayout.EAST);

        JPanel grade = new JPanel(new GridLayout(7, 7));
        grade.setOpaque(false);
        for (String dia : DIAS_SEMANA) {
            JLabel lbl = new JLabel(dia, SwingConstants.CENTER);
            lbl.setFont(fonte.deriveFont(Font.BOLD));
            grade.add(lbl);
        }
        for (int i = 0; i < botoesDias.length; i++) {
            final JButton bt = criarBotao("", fonte);
            bt.addActionListener(e -> EscolherDia(Integer.parseInt(bt.getText())));
            botoesDias[i] = bt;
            grade.add(bt);
        }
        corFundoDia = botoesDias[0].getBackground();

        add(cabecalho, BorderLayout.NORTH);
        add(grade, BorderLayout.CENTER);

        setData(new GregorianCalendar());
        setSize(getPreferredSize());
    }

    private static JButton criarBotao(String texto, Font fonte) {
        JButton bt = new JButton(texto);
        bt.setFont(fonte);
        bt.setMargin(new Insets(0, 0, 0, 0));
        bt.setFocusPainted(false);
        bt.setPreferredSize(new Dimension(30, 20));
        return bt;
    }

    /**
     * Escolhe a data e mostra o mês dela.
     */
    public void setData(GregorianCalendar novaData) {
        data = new GregorianCalendar(novaData.get(Calendar.YEAR), novaData.get(Calendar.MONTH),
                novaData.get(Calendar.DAY_OF_MONTH));
        mesExibido.setTime(data.getTime());
        mesExibido.set(Calendar.DAY_OF_MONTH, 1);
        AtualizarDias();
    }

    /**
     * A data escolhida, como "dd/MM/yyyy".
     */
    public String getData() {
        return new SimpleDateFormat("dd/MM/yyyy").format(data.getTime());
    }

    /**
     * Avisa o listener a cada dia escolhido pelo usuário (usado pelo JComboBoxCalendario).
     */
    void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    private void MudarMes(int meses) {
        mesExibido.add(Calendar.MONTH, meses);
        AtualizarDias();
    }

    private void EscolherDia(int dia) {
        data = new GregorianCalendar(mesExibido.get(Calendar.YEAR), mesExibido.get(Calendar.MONTH), dia);
        AtualizarDias();
        ActionEvent evento = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getData());
        for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
            l.actionPerformed(evento);
        }
    }

    /**
     * Põe os dias do mês exibido nos botões, a partir da coluna do dia da semana do dia 1, e
     * destaca a data escolhida quando ela cai nesse mês.
     */
    private void AtualizarDias() {
        int ano = mesExibido.get(Calendar.YEAR);
        int mes = mesExibido.get(Calendar.MONTH);
        lblMes.setText(MESES[mes] + " " + ano);

        int inicio = mesExibido.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int diasNoMes = mesExibido.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean mesDaData = data.get(Calendar.YEAR) == ano && data.get(Calendar.MONTH) == mes;

        for (int i = 0; i < botoesDias.length; i++) {
            JButton bt = botoesDias[i];
            int dia = i - inicio + 1;
            boolean valido = dia >= 1 && dia <= diasNoMes;
            bt.setVisible(valido);
            bt.setText(valido ? Integer.toString(dia) : "");
            boolean escolhido = valido && mesDaData && data.get(Calendar.DAY_OF_MONTH) == dia;
            bt.setBackground(escolhido ? new Color(51, 102, 204) : corFundoDia);
            bt.setForeground(escolhido ? Color.WHITE : Color.BLACK);
        }
    }
}
