<#--
  Validation report of one nak. The data model is the Summary bean, so the top-level names are its
  properties. HTML auto-escaping is on (.ftlh). Values that may be null are guarded with "!", and
  booleans are printed with ?string.
-->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Adapter validation: ${adapterInfo.vendor!} ${adapterInfo.model!}</title>
<style>
  body { font-family: sans-serif; margin: 2em; }
  table { border-collapse: collapse; margin-bottom: 1em; }
  th, td { border: 1px solid #999; padding: 0.2em 0.6em; text-align: left; vertical-align: top; }
  th { background: #eee; }
  ul { margin: 0; padding-left: 1.2em; }
  .pass { color: #060; font-weight: bold; }
  .fail { color: #b00; font-weight: bold; }
  pre { background: #f6f6f6; border: 1px solid #ccc; padding: 0.5em; overflow: auto; }
</style>
</head>
<body>
<h1>Adapter validation: ${adapterInfo.vendor!} ${adapterInfo.model!}</h1>

<h2>Result</h2>
<table>
  <tr><th>Status</th><td class="status ${(testSummary.status?string == "FAIL")?then("fail", "pass")}">${testSummary.status}</td></tr>
  <tr><th>Tests passed</th><td>${testSummary.testPass?c}</td></tr>
  <tr><th>Tests failed</th><td>${testSummary.testFail?c}</td></tr>
</table>

<h2>Build info</h2>
<table>
  <tr><th>Packager version</th><td>${buildInfo.packager!}</td></tr>
  <tr><th>Published interface extensions version</th><td>${buildInfo.interfaceExtensions!}</td></tr>
  <tr><th>Jars for include</th><td>${buildInfo.jarsForInclude!}</td></tr>
  <tr><th>Jars for compile</th><td>${buildInfo.jarsForCompile!}</td></tr>
  <tr><th>Adapter load</th><td>${buildInfo.adapterLoad!}</td></tr>
</table>

<h2>Adapter info</h2>
<table>
  <tr><th>Vendor</th><td>${adapterInfo.vendor!}</td></tr>
  <tr><th>Model</th><td>${adapterInfo.model!}</td></tr>
  <tr><th>NE version</th><td>${adapterInfo.neVersion!}</td></tr>
  <tr><th>NE version pattern</th><td>${adapterInfo.neVersionPattern!}</td></tr>
  <tr><th>Author</th><td>${adapterInfo.author!}</td></tr>
  <tr><th>NE types</th><td>${(adapterInfo.neTypes![])?join(", ")}</td></tr>
</table>

<h2>Interfaces</h2>
<#if adapterInterfaces?has_content>
<table>
  <tr>
    <th>Name</th><th>Session protocol</th><th>Credential type</th><th>Management support</th>
    <th>Requires gateway authentication</th><th>Session tunnel proxy</th>
    <th>Session addresses</th><th>Communication profiles</th>
  </tr>
  <#list adapterInterfaces as interface>
  <tr>
    <td>${interface.name!}</td>
    <td>${interface.sessionProtocol!}</td>
    <td>${interface.credentialType!}</td>
    <td>${interface.managementSupport?string("yes", "no")}</td>
    <td>${interface.requiresGatewayAuthentication?string("yes", "no")}</td>
    <td>${interface.sessionTunnelProxy?string("yes", "no")}</td>
    <td><#list interface.sessionAddresses![]><ul><#items as address><li>${address!}</li></#items></ul><#else>-</#list></td>
    <td><#list interface.communicationProfiles![]><ul><#items as profile><li>${profile!}</li></#items></ul><#else>-</#list></td>
  </tr>
  </#list>
</table>
<#else>
<p>No interfaces.</p>
</#if>

<h2>Credential databases</h2>
<#if databases?has_content>
<table>
  <tr>
    <th>Name</th><th>Interface for CRUD requests</th><th>Interfaces using it</th>
    <th>NE supports CRUD requests</th><th>Shared store</th>
  </tr>
  <#list databases as db>
  <tr>
    <td>${db.credentialDBName!}</td>
    <td>${db.interfaceCRUDRequests!}</td>
    <td>${(db.interfaceNames![])?join(", ")}</td>
    <td>${db.supportsCRUDRequests?string("yes", "no")}</td>
    <td>${db.sharedStore?string("yes", "no")}</td>
  </tr>
  </#list>
</table>
<#else>
<p>No credential databases.</p>
</#if>

<h2>Requests</h2>
<#if requests?has_content>
<table>
  <tr><th>Name</th><th>Execution context</th><th>Lock</th><th>Class</th><th>Interfaces</th></tr>
  <#list requests as request>
  <tr>
    <td><a href="#request-${request?counter}">${request.name!}</a></td>
    <td>${request.executionContext!}</td>
    <td>${request.lock!}</td>
    <td>${request.classPath!}</td>
    <td>${(request.interfaces![])?join(", ")}</td>
  </tr>
  </#list>
</table>
<#list requests as request>
<h3 id="request-${request?counter}">${request.name!}: ${request.classPath!}</h3>
<pre>${request.decompiledClass!"(not decompiled)"}</pre>
</#list>
<#else>
<p>No requests.</p>
</#if>

<h2>Tests</h2>
<#list xmlValidationResults as xmlResult>
<h3>${xmlResult.xmlName!}</h3>
<table>
  <tr><th>Test</th><th>Result</th><th>Reason</th></tr>
  <#list xmlResult.testResults as result>
  <tr>
    <td>${result.testDescription!}</td>
    <td class="result ${result.testResultOk?then("pass", "fail")}">${result.testResultOk?then("PASS", "FAIL")}</td>
    <td>${result.failureReason!}</td>
  </tr>
  </#list>
</table>
</#list>

</body>
</html>
