<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head><title>Historique du compte</title></head>
    <body>
        <p><c:out value="${param.message}"/></p>
        <c:forEach var="operation" items="${compte.operations}">
            <p>${operation.dateOperation} ${operation.description} : ${operation.montant}</p>
        </c:forEach>
        <a href="welcomePage.jsp">Accueil</a>
    </body>
</html>
