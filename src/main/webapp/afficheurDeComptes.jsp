<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head><title>Comptes du client</title></head>
    <body>
        <c:forEach var="compte" items="${clientSelectionne.listeComptes}">
            <p><a href="ServletAction?action=detailOperations&id=${compte.id}">${compte.name}</a> : ${compte.solde}</p>
        </c:forEach>
        <a href="welcomePage.jsp">Accueil</a>
    </body>
</html>
