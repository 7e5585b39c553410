<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head><title>Banque</title></head>
    <body>
        <p><c:out value="${param.message}"/></p>
        <c:forEach var="compte" items="${ListComptes}">
            <p>${compte.name} : ${compte.solde}</p>
        </c:forEach>
        <form action="ServletAction" method="post">
            <input type="hidden" name="action" value="transfert">
            Du compte <input name="c1"> au compte <input name="c2"> montant <input name="montant">
            <input type="submit" value="Transférer">
        </form>
        <form action="ServletAction">
            <input type="hidden" name="action" value="detailComptes">
            Client n° <input name="id">
            <input type="submit" value="Voir ses comptes">
        </form>
    </body>
</html>
