package servlets;

import Beans.Client;
import Beans.CompteBancaire;
import Beans.OperationBancaire;

import Gestionnaires.GestionnaireClient;
import Gestionnaires.GestionnaireDeCompteBancaire;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name="ServletAction", urlPatterns={"/ServletAction"})
public class ServletAction extends HttpServlet {
    
 @EJB
 private GestionnaireClient gestionnaireClient;

 @EJB
 private GestionnaireDeCompteBancaire gestionnaireDeCompteBancaire;
 
    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * 
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        // The charset must be set before getWriter is called, or the writer will not use UTF-8.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        try {
            String action = request.getParameter("action");
            String forwardTo = "";
            String message = "";
            
            System.out.println("DANS ServletAction");
            System.out.println("action = " + action);
            if (action != null) {
                if (action.equals("detailComptes")) {
                    String id = request.getParameter("id");
                    // A missing or non-numeric id makes parseInt throw NumberFormatException.
                    // Nothing here catches it, so it reaches the container after the finally block
                    // runs.
                    Client clientSelectionne = gestionnaireClient.getClient(Integer.parseInt(id));
                    System.out.println("client selectionne : " + clientSelectionne.getListeComptes().size());
                    request.setAttribute("clientSelectionne", clientSelectionne);
                    
                    forwardTo = "afficheurDeComptes.jsp?";
                    // A single space, which encodes to "+".
                    message = " ";
                } 
                // si c'est une action de detail d'un compte
                else if (action.equals("detailOperations")) {
                    String id = request.getParameter("id");
                    CompteBancaire cdetail = gestionnaireDeCompteBancaire.getCompte(Integer.parseInt(id));
                    Iterator itr = cdetail.getOperations().iterator();
                    while (itr.hasNext()) {
                        OperationBancaire element = (OperationBancaire) itr.next();
                        System.out.print(element.getDateOperation() + " ");
                    }
                    request.setAttribute("compte", cdetail);
                    forwardTo = "AfficheHistoriqueCompte.jsp?";
                    message = "Liste des operations du compte " + cdetail.getName();
                } 
                // si c'est une action de transfert
                else if (action.equals("transfert")) {
                    System.out.println("JE TRANSFERE !");
                    String c1 = request.getParameter("c1");
                    String c2 = request.getParameter("c2");
                    String montant = request.getParameter("montant");
                    
                    System.out.println("JE VAIS TRANSFERE!");
                    
                    
                    try {
                        double montantTransfert = Double.parseDouble(montant);
                        // Written as a negation so NaN is rejected along with 0 and negatives,
                        // because NaN > 0 is false; "-5", "0" and "NaN" all end up here.
                        if (!(montantTransfert > 0)) {
                            message = "Transfert annulé: montant invalide";
                        }
                        else if (gestionnaireDeCompteBancaire.getCompteByName(c1).getSolde() >= montantTransfert) {
                            gestionnaireDeCompteBancaire.transfertArgent(c1, c2, montantTransfert);
                            message = "Transfert réussi du compte " + c1 + " au compte " + c2;
                        }
                        else 
                        {
                            message = "Transfert annulé: montant supérieur au solde";
                        }
                    }
                    catch (Exception e) {
                        message = "Echec du transfert du compte " + c1 + " au compte " + c2;
                    }
                    
                    System.out.println("fINIIIIIII! c1 = "+ c1 + " c2 = "+ c2 + " montant = "+ montant);
                    
                    // The accounts are reloaded after the attempt, so the welcome page shows
                    // current balances whether the transfer succeeded, was refused or failed.
                    Collection<CompteBancaire> listeComptes = gestionnaireDeCompteBancaire.getAllComptes(); 
                    request.setAttribute("ListComptes",listeComptes);
                    forwardTo = "welcomePage.jsp?";
                }
                
                // forwardTo ends in "?", so the encoded message becomes the query string of the
                // forwarded JSP. With ISO-8859-1, "é" encodes to %E9 and spaces encode to "+".
                RequestDispatcher dp = request.getRequestDispatcher(forwardTo + "message="+URLEncoder.encode(message, "ISO-8859-1"));
                dp.forward(request, response);
            }
        }
        
        finally { 
            // Runs on every path, including when an exception propagates.
            out.close();
        }
    } 

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /** 
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    } 

    /** 
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }

    /** 
     * Returns a short description of the servlet.
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }// </editor-fold>

}
