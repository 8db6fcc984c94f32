/*
 * Starts the desktop interface. It refuses to run a second instance, asks Windows to start the
 * PowerSupsOne service, starts an embedded Derby network server and records state in the
 * AplicacaoAtual and Gerenciado singletons, then shows a splash screen and the tray icon. A
 * separate set of static helpers checks and rebuilds that service. verificarServico compares the
 * running JVM path with path.java in conf.properties and looks for the service in the wmic
 * listing. RecriarServico uninstalls the service, copies native files into the JVM, reinstalls and
 * starts it, and stores the new path. The helpers share the static fields, which verificarServico
 * fills and the others read.
 */
package rennevia.principal;

import rennevia.dominio.Equipamento;
import rennevia.singleton.AplicacaoAtual;
import rennevia.singleton.Gerenciado;
import rennevia.util.ApplicationInstanceListener;
import rennevia.util.ApplicationInstanceManager;

import java.awt.HeadlessException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.util.Properties;
import java.util.Scanner;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.derby.impl.drda.NetworkServerControlImpl;

public class PowerSupsOneInterface extends JFrame{

    /**
     * Holds "Windows" or "Linux". inicializarServico and verificarServico set it, and
     * retornaBarras reads it, so one of those two must run before retornaBarras.
     */
    static String sistemaOperacional;
    /**
     * Working directory holding lib\, conf.properties and the service jar; set only in
     * verificarServico and used to build every file path below.
     */
    static String diretorioInterface;
    static String pathJavaOld;
    /**
     * java.home of the running JVM; compared with the stored path.java and used as the target
     * folder for the copied native files.
     */
    static String pathJavaAtual;
        
    public static void main(String[] args) {
                              
        try{
            
            // When registerInstance returns false, the user is told with a dialog and the process
            // exits.
            if (!ApplicationInstanceManager.registerInstance()) {
                // instance already running.
                System.out.println("Outra instância desta aplicação já está executando.  Saindo...");
                JOptionPane.showMessageDialog(null, "Aplicação já está sendo executada", "Atenção", JOptionPane.INFORMATION_MESSAGE);
                System.exit(0);
            }
            
            // A later launch attempt only produces a console message here.
            ApplicationInstanceManager.setApplicationInstanceListener(new ApplicationInstanceListener() {
                public void newInstanceCreated() {
                    System.out.println("Nova instancia detectada...");
                }
            });
            
            // The service start command is launched but not awaited, hence the fixed pause that
            // follows.
            inicializarServico();                
            
            //aguardar o gerenciador subir
            Thread.sleep(3000);
            
            String diretorioAtual = System.getProperty("user.dir");
            AplicacaoAtual.setDiretorioAtual(diretorioAtual);
            AplicacaoAtual.setNomeAplicacao("Interface");
            // Set to false first, so the flag stays false if the Derby start below throws.
            AplicacaoAtual.setServidorBancoAtivo(false);
            
            //Diretório raiz do Derby: todos os acessos ao banco de dados partem desta pasta
            System.setProperty( "derby.system.home", diretorioAtual );     
            //inicializar o servidor do banco de dados derby
            // A failed start does not stop the interface: its windows then report the database
            // server as inactive.
            try {
                NetworkServerControlImpl networkServer = new NetworkServerControlImpl();
                // The start is skipped when this control object reports a running server; in
                // either case the flag is set to true afterwards.
                if (!networkServer.isServerStarted()){
                    networkServer.start(new PrintWriter(System.out));
                }
                
                AplicacaoAtual.setServidorBancoAtivo(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Gives the Gerenciado singleton an empty Equipamento before any window reads it.
            Gerenciado.setEquipamentoGerenciado(new Equipamento());
        
            SplashRennevia splash1 = new SplashRennevia (); 
            splash1.setVisible(true);            
            // The splash screen stays up for at least two seconds before the tray icon is started.
            Thread.sleep(2000);
            TrayIconRennevia.iniciar();     
                                    
        } catch (HeadlessException e){
            // Every startup failure is only printed, and main then returns without reaching the
            // steps that follow the failure.
            e.printStackTrace();   
        } catch (InterruptedException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }           
    }
    
    
    /**
     * Reads all of the process's standard output as a single token, because the \A delimiter
     * matches only at the start of input. It therefore waits until the process closes its output.
     * An empty output returns "sem retorno ..."; standard error is not read.
     */
    private static String pegaRetorno(String[] argumentosComando) throws Exception {
            Scanner s;
            Process proc = Runtime.getRuntime().exec(argumentosComando);
            s = new Scanner(proc.getInputStream()).useDelimiter("\\A");
            return s.hasNext() ? s.next() : "sem retorno ...";
    }
    
    
    private static String enviaComando(String comando) throws Exception {
         System.out.println("\nComando: " + comando);
        // Wrapping the command in "cmd /c" lets shell built-ins run. Both the command and its
        // output are printed.
        String[] cmds = {"cmd", "/c", comando};
        String retornoCmd = pegaRetorno(cmds);
        System.out.println("\nRetorno: " + retornoCmd + "-----\n");
        return retornoCmd;
    }
    
        
    /**
     * Tentar inicializar o serviço do windows
    */
    private static void inicializarServico() {
        // Any os.name starting with "Win" counts as Windows, and every other system, macOS
        // included, is treated as Linux.
        sistemaOperacional  = System.getProperty("os.name").substring(0, 3).trim().equals("Win")?"Windows":"Linux";
        if (sistemaOperacional.equals("Windows")) {
            String servico = "PowerSupsOne";
            String[] cmds = {"cmd", "/c", "net start "+ servico};                              
            try{
                // The process is started but not waited on and its exit code is ignored, so the
                // message below only means the command was launched.
                Runtime.getRuntime().exec(cmds);
            }catch(Exception e){
                System.out.println("Exceção ao inicializar serviço: " + e.getMessage());
                return;
            }
            System.out.println("Serviço inicializado!");
        }
    } 
    
    
    /**
     * Verificar a versão do java usado
     */
    private static void verificarServico(){
        try{
            sistemaOperacional  = System.getProperty("os.name").substring(0, 3).trim().equals("Win")?"Windows":"Linux";
            if (sistemaOperacional.equals("Windows")) {
                
                pathJavaAtual = System.getProperty("java.home");
                diretorioInterface = System.getProperty("user.dir");

                // GetPathAnteriorJava returns "" when conf.properties cannot be read and null when
                // path.java is absent. Both differ from java.home, so either case also triggers a
                // rebuild.
                if (!pathJavaAtual.equals(GetPathAnteriorJava())){
                    //O arquivo conf.properties está com o caminho antigo, vamos voltar o serviço para o caminho atual                
                    RecriarServico();
                }

                //se não for windows xp e o serviço não estiver na lista, recriar o mesmo
                if (!System.getProperty("os.name").toUpperCase().contains("XP")){
                    if (!ServicoEstaNaListaServicos()){
                        RecriarServico();
                    }                 
                }

            }

            if (sistemaOperacional.equals("Linux")){
                //TODO: CASO NÃO EXISTA O ARQUIVO .SH REINSTALAR
            }
        }catch(Exception e){
            System.out.println("Erro ao verificar serviço Windows. " + e.getMessage());            
        }
    }
        
    
    
    private static boolean ServicoEstaNaListaServicos() {
        
        boolean encontrado=false;
        
        try {
      Runtime runtime = Runtime.getRuntime();
            
      String[] cmds = {"cmd", "/c", "wmic service where name='powersupsone' get name"};
      Process proc = runtime.exec(cmds);
      InputStream inputstream = proc.getInputStream();
      InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
      BufferedReader bufferedreader = new BufferedReader(inputstreamreader);      
      String line;
      
      while ((line = bufferedreader.readLine()) != null) {
          //se o serviço estiver listado
          if (line.trim().toUpperCase().indexOf("POWERSUPSONE",0) >= 0){
              encontrado=true;
          }
      }
      
        } catch (Exception e) {
          // If wmic cannot run, the result stays false, which makes verificarServico rebuild the
          // service.
          System.out.println( e.getMessage());
        }
        
        if (!encontrado){
            System.out.println("Nao encontrei o servico PowerSupsOne");
        }
        
        return encontrado;
    }
    
            
    /**
     * Recriar o arquivo javaservice.exe e dll rxtxSerial.dll de acordo com a JVM atual
     * e inicializar o serviço PowerSupsOne
    */        
    private static void RecriarServico(){
        
        try{
            String desintalarServico;
            String criarServico;
            
            System.out.println("Desinstalando servico PowerSups One...");
            //Desinstalar serviço do windows
            desintalarServico = diretorioInterface +"\\lib\\javaservice.exe -uninstall PowerSupsOne";            
            // The uninstall runs from the lib copy of javaservice.exe and is not awaited.
            Runtime.getRuntime().exec(desintalarServico);
            
            System.out.println("Reinstalando servico PowerSups One...");
            
            File fileOrigemDll, fileDestinoDll, fileOrigemExecutavel, fileDestinoExecutavel;
            //copiar e substituir a dll            
            System.out.println("Copiando dll: rxtxSerial.dll");
            // Both native files are copied from lib\ into the bin folder of the running JVM,
            // replacing any copies already there.
            fileOrigemDll = new File(diretorioInterface + "\\lib\\rxtxSerial.dll");
            fileDestinoDll = new File(pathJavaAtual + "\\bin\\rxtxSerial.dll");
            System.out.println("Destino: "+ fileDestinoDll.getAbsolutePath());
            copyFile(fileOrigemDll, fileDestinoDll);
            
            //copiar e substituir o executável
            System.out.println("Copiando javaservice.exe");
            fileOrigemExecutavel = new File(diretorioInterface + "\\lib\\javaservice.exe");
            fileDestinoExecutavel = new File(pathJavaAtual + "\\bin\\javaservice.exe");
            System.out.println("Destino: "+ fileDestinoExecutavel.getAbsolutePath());
            copyFile(fileOrigemExecutavel, fileDestinoExecutavel);
            
            //Criar serviço do windows
            criarServico = pathJavaAtual + "\\bin\\javaservice.exe -install \"PowerSupsOne\" ";
            String jvm = localizarJvm();
            // Without a jvm.dll the method stops here, after the service has already been
            // uninstalled and the files copied, and conf.properties is left unchanged.
            if (jvm.length()==0){
                System.out.println("Não foi possível instalar o serviço do PowerSups One,\nnão foi localizado o arquivo JVM.dll");
                return;
            }
            // The install line passes, in order: the jvm.dll path, a class path pointing at
            // PowerSupsOne.Gerente.jar, start and stop entry points (PowerSupsOneGerente.main with
            // "start" or "stop"), the stdout and stderr log files, the working directory, and
            // -auto.
            criarServico = criarServico + "\""+ jvm + "\" " + "-Djava.class.path=\"" + diretorioInterface + retornaBarras() + "PowerSupsOne.Gerente.jar\" -start powersupsone.gerente.PowerSupsOneGerente -method main -params \"start\" -stop powersupsone.gerente.PowerSupsOneGerente -method main -params \"stop\" -out \"" + diretorioInterface + retornaBarras() + "stdout.log\" -err \"" + diretorioInterface + retornaBarras() + "stderr.log\" -current \"" + diretorioInterface + "\" -auto";           
            Runtime.getRuntime().exec(criarServico);
            
            // exec does not wait, so short pauses separate the install, failure-policy and start
            // commands.
            Thread.sleep(500);
            
            //aplicar a ação de reiniciar serviço caso ocorra um erro fatal            
            Runtime.getRuntime().exec("sc failure PowerSupsOne reset= 0 actions= restart/60000");
            
            Thread.sleep(500);
            
            //Iniciar o serviço do windows
            Runtime.getRuntime().exec("sc start PowerSupsOne");
                        
            Thread.sleep(500);
            
            System.out.println("Serviço reinstalado! ");
            
            // Storing the new path makes the next verificarServico comparison match, so the
            // service is not rebuilt again.
            System.out.println("Atualizando path java no arquivo properties...");
            //atualizar o arquivo properties com o novo path da JVM
            AtualizarPathJava();
            
        }catch(Exception e){
            System.out.println("Erro ao verificar serviço Windows. " + e.getMessage());
        }
    }
    
                    
    private static void AtualizarPathJava(){
        // Loads every key, replaces path.java and writes the whole file back. Comments that were
        // in the file are not kept, and Properties.store adds a timestamp header line.
        Properties props = new Properties();
        try{
            // Each stream is closed as soon as it has been used.
            try (FileInputStream fileInput = new FileInputStream(diretorioInterface + "\\conf.properties")) {
                props.load(fileInput);
            }

            props.setProperty("path.java", pathJavaAtual);
            // The output stream is opened only after the input stream has closed, because opening
            // it truncates the file.
            try (FileOutputStream fileOutput = new FileOutputStream(diretorioInterface + "\\conf.properties")) {
                props.store(fileOutput, null);
            }
            
        }catch(FileNotFoundException ex){
            System.out.println("Nao encontrado arquivo de configuracao para atualizar caminho atual do java. " + ex.getMessage());
        }catch (IOException ex){
            System.out.println("Erro ao atualizar caminho atual java. " + ex.getMessage());
        }
    }
    

    /**
     * Returns the stored path.java value, "" if the file cannot be read, or null if the key is
     * missing.
     */
    private static String GetPathAnteriorJava(){
        String caminhoJava = "";
        Properties props = new Properties();
        try (FileInputStream fileInput = new FileInputStream(diretorioInterface + "\\conf.properties")) {
            
            //carrega o arquivo
            props.load(fileInput);
            
            //obter o caminho do java armazenado anteriormente
            caminhoJava = props.getProperty("path.java");
            
            System.out.println("Path conf.properties: " + caminhoJava);
            System.out.println("Path atual: " + pathJavaAtual);
            
        }catch(FileNotFoundException ex){
            System.out.println("Arquivo conf.properties nao encontrado! " + ex.getMessage());
        }catch (IOException ex){
            System.out.println("Nao foi possivel abrir o arquivo conf.properties! " + ex.getMessage());
        }
        
        return caminhoJava;
    }
    
    
    /**
     * Reads path.app the same way: "" on a read error, null when the key is absent.
     */
    private static String GetPathAplicacao(){
        String diretorioApp = "";
        
        Properties props = new Properties();
        try (FileInputStream fileInput = new FileInputStream(diretorioInterface + "\\conf.properties")) {
            
            //carrega o arquivo
            props.load(fileInput);
            
            //obtém o valor da chave
            diretorioApp = props.getProperty("path.app");
                        
        }catch(FileNotFoundException ex){
            System.out.println("Arquivo conf.properties nao encontrado! " + ex.getMessage());
        }catch (IOException ex){
            System.out.println("Nao foi possivel abrir o arquivo conf.properties! " + ex.getMessage());
        }
        
        return diretorioApp;        
    }
    
    
    
    /**
     * Localizar a JVM, poderá estar no diretório
     * x:\...\java\bin\server|client\jvm.dll
     * 
     */
    private static String localizarJvm(){
        String retorno = "";
        
        // The server VM is preferred over the client VM. For example, java.home C:\jre is tried
        // first as C:\jre\bin\server\jvm.dll. An empty result means neither exists, and
        // RecriarServico then stops.
        File fArquivoJvm1 = new File(pathJavaAtual+"\\bin\\server" + File.separator + "jvm.dll");
        File fArquivoJvm2 = new File(pathJavaAtual+"\\bin\\client" + File.separator + "jvm.dll");
        
        if (fArquivoJvm1.exists()){
            retorno = fArquivoJvm1.getAbsolutePath();            
        } else if (fArquivoJvm2.exists()){
            retorno = fArquivoJvm2.getAbsolutePath();            
        }
        
        return retorno;
    }
    
    
    private static String retornaBarras(){
        // sistemaOperacional must already have been set by inicializarServico or verificarServico.
        if (sistemaOperacional.equals("Windows")){
            return "\\";
        }else{
            return "/";
        }
    }
    
    
    /**
     * Copia um arquivo para um novo destino
     * se o arquivo já existir este será apagado antes de ser gerado novamente
    */
    public static void copyFile(File source, File destination){

        // The existing destination is deleted before the source is opened, but only when the
        // source can be read, so a missing source leaves the destination as it was.
        if (source.canRead() && destination.exists()){
            destination.delete();
        }
        
        FileChannel sourceChannel = null;
        FileChannel destinationChannel = null;
        
        try{
            sourceChannel = new FileInputStream(source).getChannel();
            // FileOutputStream creates the destination, or truncates it when the delete above was
            // skipped.
            destinationChannel = new FileOutputStream(destination).getChannel();
            // The whole source is copied in a single transferTo call starting at offset 0.
            sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
        } catch (FileNotFoundException ex){
            System.out.println("Nao foi possivel copiar o arquivo: "+ source.getName() +". Arquivo nao encontrado!");            
        }catch (IOException ex){
            System.out.println("Nao foi possivel copiar o arquivo: "+ source.getName() +". "+ ex.getMessage());
        } finally {
            // Closed whether or not the copy worked.
            try {
                if (sourceChannel != null && sourceChannel.isOpen()){
                   sourceChannel.close();
                }
                if (destinationChannel != null && destinationChannel.isOpen()){
                   destinationChannel.close();
                }
            } catch (IOException ex) {
                System.out.println("Nao foi possivel fechar o arquivo: "+ source.getName() +". "+ ex.getMessage());
            }
        }
        
    }
    
}
