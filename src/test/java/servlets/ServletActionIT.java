/*
 * Integration test that starts a Payara Micro server on port 8181 with the banque web archive,
 * then requests ServletAction pages over HTTP and checks their HTML text. The server is started
 * once before all the tests and destroyed after them. The tests rely on data already in its
 * database: client 1 owns Dupont and DupontLivret, account 3 is Martin and account 4 is Durand.
 */
package servlets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServletActionIT {

    private static Process serveur;

    @BeforeClass
    public static void demarrer() throws Exception {
        File journal = new File("target/payara-it.log");
        serveur = new ProcessBuilder("java", "-jar", "target/payara-micro.jar",
                "--nocluster", "--port", "8181", "--deploy", "target/banque.war")
                .redirectErrorStream(true).redirectOutput(journal).start();
        // Reads the server log every half second until it reports "ready in", and fails early if
        // the process has exited.
        while (!new String(Files.readAllBytes(journal.toPath()), "UTF-8").contains("ready in")) {
            assertTrue(serveur.isAlive());
            Thread.sleep(500);
        }
    }

    @AfterClass
    public static void arreter() {
        serveur.destroy();
    }

    private static String page(String parametres) throws Exception {
        URL url = new URL("http://localhost:8181/banque/ServletAction?" + parametres);
        try (Scanner lecteur = new Scanner(url.openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole response body as a single token.
            return lecteur.useDelimiter("\\A").next();
        }
    }

    @Test
    public void detailComptesMontreLesComptesDuClient() throws Exception {
        String comptes = page("action=detailComptes&id=1");
        assertTrue(comptes, comptes.contains(">Dupont</a> : 1500.0") && comptes.contains(">DupontLivret</a> : 8000.0"));
        assertFalse(comptes, comptes.contains("Martin"));
    }

    @Test
    public void transfertPuisHistoriqueDesDeuxComptes() throws Exception {
        // Each pair holds the rest of the query after c2= and the text expected on the reply page;
        // %26 sends a literal &, so the name Durand&Cie must appear HTML-escaped.
        String[][] transferts = {{"Durand&montant=100", "Transfert réussi"}, {"Durand&montant=", "Echec du transfert"},
            {"Inconnu&montant=50", "Echec du transfert"}, {"Durand&montant=1000", "montant supérieur au solde"},
            {"Durand&montant=-5", "montant invalide"}, {"Durand%26Cie&montant=50", "au compte Durand&amp;Cie"}};
        for (String[] transfert : transferts) {
            String accueil = page("action=transfert&c1=Martin&c2=" + transfert[0]);
            // The balances must read 200.0 and 2100.0 after every request, so only the first
            // transfer of 100 may change anything and every later one must be refused.
            assertTrue(accueil, accueil.contains(transfert[1]) && accueil.contains("Martin : 200.0")
                    && accueil.contains("Durand : 2100.0"));
        }

        // The history pages must show that one successful transfer on both accounts, with opposite
        // signs.
        String martin = page("action=detailOperations&id=3");
        assertTrue(martin, martin.contains("compte Martin") && martin.contains("Transfert vers Durand : -100.0"));
        String durand = page("action=detailOperations&id=4");
        assertTrue(durand, durand.contains("Transfert depuis Martin : 100.0"));
    }
}
